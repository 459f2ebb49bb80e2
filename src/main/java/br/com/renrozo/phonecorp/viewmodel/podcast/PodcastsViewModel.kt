package br.com.renrozo.phonecorp.viewmodel.podcast

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.NotConnectedException
import br.com.renrozo.phonecorp.common.exception.OutdatedException
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException
import br.com.renrozo.phonecorp.data.domain.Podcast
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException

/**
 * The podcasts tab: the podcasts from the server and, once they have arrived, the podcast or
 * episode a push asked to open (ids 0 mean none).
 */
class PodcastsViewModel(application: Application, podcastId: Long, episodeId: Long) : BaseViewModel(application) {

    /** What a push asked to open: a podcast, or one of its episodes when episodeId is not 0. */
    class Target(val podcastId: Long, val episodeId: Long) {
        fun isPodcastOnly() = episodeId == 0L
    }

    private var target: Target? = if (podcastId != 0L) Target(podcastId, episodeId) else null
    private var loading: Job? = null

    private val _podcasts = MutableLiveData<List<Podcast>>()
    val podcasts: LiveData<List<Podcast>> = _podcasts

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    /** The server's message of a failed load. */
    private val _networkError = Event<String>()
    val networkError: LiveData<String> = _networkError

    /** The server could not be reached. */
    private val _showError = Event<Unit>()
    val showError: LiveData<Unit> = _showError

    private val _unauthorizedException = Event<PhonecorpException>()
    val unauthorizedException: LiveData<PhonecorpException> = _unauthorizedException

    private val _notificationPodcastId = Event<Target?>()
    val notificationPodcastId: LiveData<Target?> = _notificationPodcastId

    /** Loads the podcasts again, unless a load is already under way. */
    fun refreshPodcasts() {
        if (loading?.isActive == true) return
        loading = viewModelScope.launch {
            _showProgress.value = true
            try {
                _podcasts.value = PhonecorpApi.retrofitService.getPodcasts(APIParams())
                target?.let {
                    target = null
                    _notificationPodcastId.setValue(it)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                when (val error = errorOf(e)) {
                    is UnauthorizedException, is OutdatedException -> _unauthorizedException.setValue(error)
                    is NotConnectedException -> _showError.setValue(Unit)
                    else -> _networkError.setValue(error.message ?: getApplication<Application>().getString(R.string.error_unknown))
                }
            } finally {
                _showProgress.value = false
            }
        }
    }

    /**
     * A value delivered once: an observer that comes later (a new view of the fragment) does not
     * get it again.
     */
    private class Event<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        override fun setValue(value: T) {
            pending.set(true)
            super.setValue(value)
        }
    }

    class Factory(
        private val application: Application,
        private val podcastId: Long,
        private val episodeId: Long
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PodcastsViewModel(application, podcastId, episodeId) as T
    }

    companion object {
        /**
         * The app's error for a failed server call: 401 and 403 an UnauthorizedException, 426 an
         * OutdatedException, other statuses a PhonecorpException with the server's message, and a
         * server out of reach a NotConnectedException.
         */
        @JvmStatic
        fun errorOf(e: Throwable): PhonecorpException = when (e) {
            is PhonecorpException -> e
            is HttpException -> {
                val message = runCatching { JSONObject(e.response()!!.errorBody()!!.string()).getString("message") }
                    .getOrDefault(e.message())
                when (e.code()) {
                    401, 403 -> UnauthorizedException(e.code(), message)
                    426 -> OutdatedException(e.code(), message)
                    else -> PhonecorpException(e.code(), message)
                }
            }
            is IOException -> NotConnectedException()
            else -> PhonecorpException(0, e.message)
        }
    }
}
