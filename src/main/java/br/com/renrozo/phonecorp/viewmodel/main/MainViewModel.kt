package br.com.renrozo.phonecorp.viewmodel.main

import android.app.Application
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel

/**
 * The main screen's view model (activity_mainx's `vm`).
 */
class MainViewModel(application: Application) : BaseViewModel(application)
