/*
 * Wraps the post REST calls in suspend functions, turning each callback-based request into one
 * Result through suspendCoroutine. Listing goes to the network only when a connection is reported
 * and getCached is false, and it stores fetched posts in the local database with a "collab"
 * timestamp. Otherwise, or when the call fails with NotConnectedException, it reads stored posts
 * from the database. Create, edit and delete go straight to the API, and each callback path
 * resumes the continuation once.
 */
package br.com.renrozo.phonecorp.repository.post

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.common.exception.NotConnectedException
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.data.database.LastUpdated
import br.com.renrozo.phonecorp.models.Result
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.services.rest.PhonecorpAPI
import br.com.renrozo.phonecorp.services.rest.PhonecorpRestCallback
import br.com.renrozo.phonecorp.services.rest.response.NewPostResponse
import br.com.renrozo.phonecorp.services.rest.response.PhonecorpResponse
import br.com.renrozo.phonecorp.services.rest.response.PostsResponse
import br.com.renrozo.phonecorp.util.CacheCalc

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PostRepositoryOld {

    companion object {
        /**
         * Sent as the "limit" of each network page, so one call fetches up to 10 posts starting at
         * the given offset.
         */
        const val MAX_POSTS = 10

        const val STARTING_PAGE_INDEX = 0
        const val PAGE_SIZE = 15
    }

    /**
     * Returns either the posts for offset start or an exception inside Result, and never throws to
     * the caller for network errors.
     */
    suspend fun getPosts(start: Int, getCached: Boolean = false) = suspendCoroutine<Result<ArrayList<Post>>> { continuation ->
        if (PhonecorpApplication.isNetworkAvailable(PhonecorpApplication.getInstance()) && !getCached) {
            val params = APIParams()
            params.put("start", start)
            params.put("limit", MAX_POSTS)

            PhonecorpAPI.init().getPosts(params).enqueue(object : PhonecorpRestCallback<PostsResponse>(null) {
                override fun success(t: PostsResponse) {
                    // Saving and resuming run in a new IO coroutine; if saving throws, the caller
                    // gets an exception with code 0 instead of the fetched posts.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            savePosts(t)

                            finish(continuation, t)
                        } catch (e: Exception) {
                            Timber.w(e)
                            continuation.resume(Result(PhonecorpException(0, e.message)))
                        }
                    }
                }

                override fun failure(error: PhonecorpException) {
                    when (error) {
                        // Without a connection, fall back to the locally stored posts
                        is NotConnectedException -> {
                            GlobalScope.launch(Dispatchers.IO) {
                                getPostsCached(continuation, start)
                            }
                        }
                        else -> continuation.resume(Result(error))
                    }
                }
            })
        } else {
            // This runs on the caller's thread inside suspendCoroutine, so the database read
            // happens there.
            getPostsCached(continuation, start)
        }
    }

    suspend fun savePosts(t: PostsResponse) {
        return withContext(Dispatchers.Default) {
            PhonecorpApplication.getDatabase().postDAO().insertAllPosts(t.data)
            // Records the moment of this successful refresh under the "collab" key.
            PhonecorpApplication.getDatabase().lastUpdatedDAO().insert(LastUpdated("collab", System.currentTimeMillis()))
        }
    }


    suspend fun finish(continuation: Continuation<Result<ArrayList<Post>>>, t: PostsResponse) {
        return withContext(Dispatchers.Default) {
            // Resumes with the network data, not with what was read back from the database.
            continuation.resume(Result(t.data))
        }
    }

    private fun getPostsCached(continuation: Continuation<Result<ArrayList<Post>>>, start: Int) {
        // The DAO result is cast to ArrayList, so the rows are filtered by the same start offset
        // used for the network page.
        val dbPosts = PhonecorpApplication.getDatabase().postDAO().getPosts(start) as ArrayList<Post>

        // An empty result is reported as NotConnectedException even when the network was skipped
        // only because getCached was true, for example a start offset beyond the stored rows.
        if (dbPosts.size > 0) {
            continuation.resume(Result(dbPosts))
        } else {
            continuation.resume(Result(NotConnectedException()))
        }
    }

    /**
     * edited selects editPost over post, and id is sent only for edits.
     */
    suspend fun post(edited: Boolean, id: Int?, text: String?, base64: String?, hasUrlFile: Boolean) = suspendCoroutine<Result<Post>> { continuation ->
        val params = APIParams()

        if (edited) {
            params.put("id", id)
        }

        when {
            // A null or blank text is sent as an empty "texto", so the field is always present.
            !text.isNullOrBlank() -> params.put("texto", text)
            else -> params.put("texto", "")
        }

        when {
            // "arquivos" carries a one-element list when base64 is given, an empty array when
            // neither base64 nor hasUrlFile is set, and is left out only when base64 is blank and
            // hasUrlFile is true.
            !base64.isNullOrBlank() -> {
                val array = ArrayList<String>()
                array.add(base64)
                params.put("arquivos", array)
            }
            !hasUrlFile -> params.put("arquivos", arrayOf<String>())
        }

        if (edited) {
            PhonecorpAPI.init().editPost(params).enqueue(object : PhonecorpRestCallback<NewPostResponse>(null) {
                override fun success(t: NewPostResponse?) {
                    CacheCalc.resetCache("collab")

                    // A null response body resumes with a Result holding null data.
                    continuation.resume(Result(t?.data))
                }

                override fun failure(error: PhonecorpException) {
                    continuation.resume(Result(error))
                }
            })
        } else {
            PhonecorpAPI.init().post(params).enqueue(object : PhonecorpRestCallback<NewPostResponse>(null) {
                override fun success(t: NewPostResponse?) {
                    CacheCalc.resetCache("collab")

                    continuation.resume(Result(t?.data))
                }

                override fun failure(error: PhonecorpException) {
                    continuation.resume(Result(error))
                }
            })
        }
    }

    suspend fun delete(postId: Int) = suspendCoroutine<Result<String?>> { continuation ->
        val params = APIParams()
        params.put("id", postId)

        PhonecorpAPI.init().deletePost(params).enqueue(object : PhonecorpRestCallback<PhonecorpResponse?>(null) {
            override fun success(t: PhonecorpResponse?) {
                // Success requires the status to contain "success"; any other status turns the
                // server message into an exception with code 0.
                if (t?.status!!.contains("success")) {
                    continuation.resume(Result(t?.message))
                } else {
                    continuation.resume(Result(PhonecorpException(0, t?.message)))
                }
            }

            override fun failure(error: PhonecorpException) {
                continuation.resume(Result(error))
            }
        })
    }

}
