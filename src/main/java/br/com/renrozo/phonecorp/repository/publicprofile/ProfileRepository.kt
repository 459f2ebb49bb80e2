/*
 * Loads a user's public profile from the REST endpoint and exposes it either as one-shot RxJava
 * Observables or through LiveData. findUserById and getProfile make their HTTP call inside
 * Observable.create, so the call runs on whatever thread subscribes. getProfile reads a "profile"
 * timestamp from the local database to choose between the network and the locally stored user, and
 * writes a new timestamp after a successful fetch. refreshUser goes through a separate API client
 * on the IO dispatcher and posts the result into userMutable, which user exposes read-only.
 */
package br.com.renrozo.phonecorp.repository.publicprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException
import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.old.app.services.rest.responses.UsersResponse
import br.com.renrozo.phonecorp.services.UserService
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.services.rest.PhonecorpEndpoint
import br.com.renrozo.phonecorp.services.rest.response.UserResponse
import br.com.renrozo.phonecorp.util.CacheCalc

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

@Singleton
class ProfileRepository @Inject constructor(
    private val webservice: PhonecorpEndpoint = PhonecorpAPI.init()) {

    /**
     * Written only by refreshUser; observers read it through user.
     */
    private val userMutable = MutableLiveData<User>()
    val user: LiveData<User>
        get() = this.userMutable

    /**
     * Emits the first user of the filtered contact list and then completes. An empty or null list
     * errors with the response message, and a null body errors with the HTTP code and message.
     */
    fun findUserById(id: Int):   Observable<User> {
        return Observable.create { emitter: ObservableEmitter<User> ->
            val params = APIParams().apply {
                put("filtro_id", id)
            }

            val reply = webservice.getPublicContacts(params).execute()
            val body = reply.body()

            body?.let { response: UsersResponse ->
                val userList = response.data
                if(response.data.isNullOrEmpty()) {
                    emitter.onError(Exception(response.message.toString()))
                } else {
                    // If the first entry is null, onComplete follows without any onNext.
                    val userFirst = userList?.get(0)
                    userFirst?.let { user: User ->
                        emitter.onNext(user)
                    }
                    emitter.onComplete()
                }
            } ?: emitter.onError(PhonecorpException(reply.code(), reply.message()))
        }
    }
    fun getProfile(id: Int): Observable<User> {
        return Observable.create { emitter: ObservableEmitter<User> ->
            val params = APIParams().apply {
                put("id", id)
            }

            val database = PhonecorpApplication.getDatabase()
            // The "profile" key must match the one passed to CacheCalc and to insertJavaStatic
            // below, or the freshness check never resets.
            val lastUpdatedValue = database.lastUpdatedDAO().lastUpdatedJavaStatic("profile")
            // Served from the local user while the cached profile is still fresh
            val shouldReload = CacheCalc.shouldReload(lastUpdatedValue, "profile")

            if (shouldReload) {
                val call = webservice.getProfile(params)
                val response = call.execute()
                if (response.isSuccessful) {
                    response.body()?.let { body: UserResponse ->
                        val user = body.data
                        if(body.data == null) {
                            emitter.onError(Exception(body.message.toString()))
                        } else {
                            user?.let { user: User ->
                                emitter.onNext(user)
                            }
                            // The timestamp is recorded only after a non-null user, so an empty
                            // reply leaves the next call still reloading from the network.
                            database.lastUpdatedDAO().insertJavaStatic(LastUpdated("profile", System.currentTimeMillis()))
                            emitter.onComplete()
                        }
                    } ?: emitter.onError(PhonecorpException(response.code(), response.message()))
                } else {
                    try {
                        // A null error body becomes the text "null", which fails to parse. That
                        // failure, like a missing "message" field, raises JSONException and falls
                        // back to the HTTP status message.
                        val message = JSONObject(response.errorBody()?.string().toString()).getString("message")
                        when (response.code()) {
                            // 401 and 403 become UnauthorizedException so subscribers can tell
                            // auth failures apart from other errors.
                            HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> emitter.onError(UnauthorizedException(response.code(), message))
                            else -> emitter.onError(PhonecorpException(response.code(), message))
                        }
                    } catch(ex: JSONException) {
                        emitter.onError(PhonecorpException(response.code(), response.message()))
                    }
                }
            } else {
                    // When no user is stored locally, the Observable completes without emitting.
                    val userLocal = UserService().getUser()
                    userLocal?.let { user: User ->
                        emitter.onNext(user)
                    }
                    emitter.onComplete()
            }
        }
    }

    /**
     * Skips the cache check and leaves the timestamp unchanged. Exceptions from the network call
     * propagate to the calling coroutine.
     */
    suspend fun refreshUser(id: Int) {
        withContext(Dispatchers.IO) {
            val params = APIParams().apply {
                put("id", id)
            }

            val user = PhonecorpApi.retrofitService.getProfile(params)
            // postValue is used because this block runs on an IO thread rather than the main
            // thread.
            userMutable.postValue(user)
        }
    }
}
