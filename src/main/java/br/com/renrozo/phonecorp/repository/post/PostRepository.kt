package br.com.renrozo.phonecorp.repository.post

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Result
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.old.app.services.PhonecorpDatabase
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.services.rest.PhonecorpRestCallback
import br.com.renrozo.phonecorp.services.rest.response.PhonecorpResponse

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The posts tab's data: the cached posts, paged from the database as PostRemoteMediator fills it,
 * the changes made to cached posts, and the complaints about a post.
 */
@OptIn(ExperimentalPagingApi::class)
class PostRepository(val database: PhonecorpDatabase) {

    /** Each call creates a new Pager and mediator. */
    fun loadPosts(): Flow<PagingData<Post>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
        remoteMediator = PostRemoteMediator(database),
        pagingSourceFactory = { database.postDAO().getAll() }
    ).flow

    /** Stores the user's reaction on a cached post; an id with no stored post is ignored. */
    suspend fun updateItem(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        change(itemId) {
            it.userReacted = reaction
            it.totalReactions = totalReactions
            it.topReactions = topReactions
        }
    }

    /** Replaces the cached copy of a post, as after an edit. */
    suspend fun update(post: Post) = withContext(Dispatchers.IO) {
        database.postDAO().update(post)
    }

    suspend fun addComments(postId: Int, qty: Int) = change(postId) { it.comments += qty }

    /** Takes a removed post out of the cache. */
    suspend fun removeCached(postId: Int) = withContext(Dispatchers.IO) {
        database.postDAO().delete(postId)
    }

    /**
     * Sends a complaint about a post ([type] REPORT_CONTENT) or about its author (REPORT_USER);
     * gives the server's message.
     */
    suspend fun report(post: Post, type: String, reason: String) = suspendCoroutine<Result<String?>> { continuation ->
        val params = APIParams()
        params["tipo"] = type
        params["modulo"] = "post"
        params["id"] = post.id
        if (type == REPORT_USER) params["usuarios_id"] = post.author?.id
        params["motivo"] = reason
        PhonecorpAPI.init().report(params).enqueue(object : PhonecorpRestCallback<PhonecorpResponse>(null) {
            override fun success(t: PhonecorpResponse) = continuation.resume(Result(t.message))

            override fun failure(error: PhonecorpException) = continuation.resume(Result(error))
        })
    }

    private suspend fun change(postId: Int, block: (Post) -> Unit) = withContext(Dispatchers.IO) {
        database.postDAO().findById(postId)?.let {
            block(it)
            database.postDAO().update(it)
        }
    }

    companion object {
        const val PAGE_SIZE = 15
        const val REPORT_CONTENT = "conteudo"
        const val REPORT_USER = "usuario"
    }
}
