package br.com.renrozo.phonecorp.repository.likes

/**
 * The likes of a content.
 */
class LikesRepository {
    /** Cancels the request in progress; none is made yet, so there is nothing to cancel. */
    fun cancelRequest() {
    }
}
