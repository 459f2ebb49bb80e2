package br.com.renrozo.phonecorp.viewmodel.main

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.data.domain.Channel
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.repository.configuration.ConfigurationRepository
import br.com.renrozo.phonecorp.services.BadgeManager
import br.com.renrozo.phonecorp.services.PreferenceManager
import br.com.renrozo.phonecorp.viewmodel.SectionsViewModel
import br.com.renrozo.phonecorp.view.library.LibraryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The main screen's view model (activity_mainx's `vm`): the channels that become its tabs, the
 * sections of the module shown, the badge counts, the e-mail check and the tab to restore after
 * the screen is rebuilt.
 */
class MainViewModel(application: Application) : SectionsViewModel(application) {
    /** True once the tabs exist, when the screen may observe everything else. */
    @JvmField
    val attachObservers = MutableLiveData<Boolean>()

    /** The server's channels, one tab each; none when it can't be reached. */
    @JvmField
    val channels: LiveData<List<Channel>> =
        ConfigurationRepository.getInstance(PhonecorpApplication.getDatabase()).getChannels()

    /** Emits after the badge counts were brought up to date. */
    @JvmField
    val updated = MutableLiveData<Boolean>()

    @JvmField
    val hasEmail = MutableLiveData<Boolean>()

    /** The library path the app was launched with, emitted once the tabs exist. */
    @JvmField
    val navigateToLibrary = MutableLiveData<String?>()

    /** The tab to select when the tabs are built again (after a language change). */
    @JvmField
    val currentTab = MutableLiveData<Int>()

    private var libraryPath: String? = null

    /** Reads the launch extras: the library path (LibraryFragment.EXTRA_PATH) to open. */
    override fun init(args: Bundle?): MainViewModel {
        libraryPath = args?.getString(LibraryFragment.EXTRA_PATH)
        // A rebuilt screen waits for its own tabs before observing.
        attachObservers.value = false
        return this
    }

    fun onAdapterCreated() {
        attachObservers.value = true
        libraryPath?.let {
            libraryPath = null
            navigateToLibrary.value = it
            navigateToLibrary.value = null
        }
    }

    /** Whether the signed-in user has an e-mail; the screen asks for one when not. */
    fun checkEmail() {
        hasEmail.value = !PhonecorpApplication.getInstance().loggedUser()?.email.isNullOrBlank()
    }

    /**
     * Adds to each module's badge what the server published since the last check, then emits
     * updated.
     */
    fun getUpdates() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = APIParams()
                PreferenceManager.getLastTime()?.let {
                    params["desde"] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(it))
                }
                val counts = PhonecorpApi.retrofitService.getUpdates(params)
                for ((module, count) in counts.entrySet()) {
                    BadgeManager.addCount(module, count.asInt, getApplication())
                }
                PreferenceManager.setLastTime()
                updated.postValue(true)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun setLastTime() = PreferenceManager.setLastTime()
}
