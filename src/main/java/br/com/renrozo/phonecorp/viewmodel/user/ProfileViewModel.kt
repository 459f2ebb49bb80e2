package br.com.renrozo.phonecorp.viewmodel.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel

/**
 * The profile screen's view model (fragment_profile's `viewModel`): the user shown, whether the
 * fields are being edited, and the profile's language.
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {
    private val user = MutableLiveData<User>()
    private val editMode = MutableLiveData<Boolean>()
    private val profileLanguage = MutableLiveData<String>()

    fun getUser(): LiveData<User> = user

    fun getEditMode(): LiveData<Boolean> = editMode

    fun getProfileLanguage(): MutableLiveData<String> = profileLanguage
}
