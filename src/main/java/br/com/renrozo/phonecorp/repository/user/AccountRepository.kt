package br.com.renrozo.phonecorp.repository.user

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.user.User
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.services.NetWorkUser
import br.com.renrozo.phonecorp.services.UserService
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.services.rest.PhonecorpEndpoint
import br.com.renrozo.phonecorp.services.rest.PhonecorpRestCallback
import br.com.renrozo.phonecorp.services.rest.response.PhonecorpResponse
import br.com.renrozo.phonecorp.services.rest.response.UserResponse
import io.reactivex.Single
import retrofit2.Call

/**
 * The signed-in user's own calls: the profile update, the e-mail asked of a user without one, the
 * password change and a message to the company. A user the server sends back is kept, with the
 * session token, as the signed-in user. Errors are PhonecorpExceptions carrying the server's
 * message; the answers may arrive off the main thread.
 */
class AccountRepository(private val webservice: PhonecorpEndpoint = PhonecorpAPI.init()) {

    fun updateProfile(user: NetWorkUser): Single<User> = call(webservice.updateProfile(user)).map { keep(it) }

    fun updateEmail(email: String): Single<User> =
        call(webservice.updateEmail(APIParams().apply { put("email", email) })).map { keep(it) }

    /** The server's message on success. */
    fun updatePassword(current: String, new: String): Single<String> =
        call(webservice.updatePassword(APIParams().apply {
            put("senha_atual", current)
            put("nova_senha", new)
        })).map { it.message ?: "" }

    /** The server's message on success. */
    fun sendContactMessage(params: APIParams): Single<String> =
        call(webservice.sendContactMessage(params)).map { it.message ?: "" }

    private fun keep(response: UserResponse): User {
        val user = response.data ?: throw PhonecorpException(0, response.message)
        user.token = UserService().getUser()?.token
        UserService().setUser(user)
        return user
    }

    private fun <T : PhonecorpResponse> call(call: Call<T>): Single<T> = Single.create { emitter ->
        emitter.setCancellable { call.cancel() }
        call.enqueue(object : PhonecorpRestCallback<T>(emitter) {
            override fun success(t: T?) {
                if (t != null) emitter.onSuccess(t)
                else emitter.tryOnError(PhonecorpException(0, PhonecorpApplication.getInstance().getString(R.string.error_unknown)))
            }

            override fun failure(error: PhonecorpException) {
                emitter.tryOnError(error)
            }
        })
    }
}
