package br.com.renrozo.phonecorp.repository.comments

import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.models.Comment
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams

/**
 * The comments of an item, by the module name the rows use ("noticia", "video", "enquete",
 * "post") and the item's id.
 */
class CommentsRepository(private val module: String, private val itemId: Int) {

    suspend fun getComments(start: Int): List<Comment> =
        PhonecorpApi.retrofitService.getComments(params().apply { put("start", start); put("limit", PAGE_SIZE) })

    suspend fun addComment(text: String): Comment =
        PhonecorpApi.retrofitService.addComment(params().apply { put("texto", text) })

    private fun params() = APIParams().apply {
        put("modulo", module)
        put("id", itemId)
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}
