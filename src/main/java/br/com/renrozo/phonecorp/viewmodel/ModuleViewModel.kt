package br.com.renrozo.phonecorp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

/**
 * The module screen's view model (activity_module's `vm`): the title its toolbar shows.
 */
class ModuleViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val title = MutableLiveData<String>()
}
