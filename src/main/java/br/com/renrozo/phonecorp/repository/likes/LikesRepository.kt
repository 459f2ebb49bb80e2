package br.com.renrozo.phonecorp.repository.likes

import retrofit2.Call

/**
 * The likes of an item when reactions are off; the request in flight can be cancelled when its
 * screen closes.
 */
class LikesRepository {
    private var request: Call<*>? = null

    fun cancelRequest() {
        request?.cancel()
        request = null
    }
}
