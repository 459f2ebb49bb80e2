/*
 * Supplies pages of posts to the Paging library by running each load on a background coroutine.
 * Each load reads the "collab" last-updated timestamp, asks CacheCalc whether to reload, and
 * requests posts from the repository at the given offset. Failures are posted to the shared error
 * LiveData instead of reaching the Paging callback.
 */
package br.com.renrozo.phonecorp.viewmodel.post

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.repository.post.PostRepositoryOld
import br.com.renrozo.phonecorp.util.CacheCalc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostDataSource(private val error: MutableLiveData<PhonecorpException?>) :
    PositionalDataSource<Post>() {

    private val repository: PostRepositoryOld = PostRepositoryOld()
    /**
     * Holds only the most recently launched load, because each load overwrites it, so invalidate
     * cancels just that one.
     */
    private var fetchingJob: Job? = null

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Post>) {

        fetchingJob = GlobalScope.launch(Dispatchers.IO) {

            val db = PhonecorpApplication.getDatabase().lastUpdatedDAO()
            val lastUpdateTimeStamp = db.lastUpdated("collab")
            // Cached posts are requested unless CacheCalc reports that the "collab" entry needs
            // reloading.
            val getCached = !CacheCalc.shouldReload(lastUpdateTimeStamp, "collab")

            val result = repository.getPosts(0, getCached)
            // On failure the callback is never called. Otherwise data is assumed non-null and
            // delivered starting at position 0.
            result.exception?.let {
                error.postValue(it)
            } ?: callback.onResult(result.data!!, 0)
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Post>) {
        fetchingJob = GlobalScope.launch(Dispatchers.IO) {

            val db = PhonecorpApplication.getDatabase().lastUpdatedDAO()
            val lastUpdateTimeStamp = db.lastUpdated("collab")
            // The repository offset is the list position Paging asks for, so startPosition 20
            // fetches from offset 20.
            val offSet = params.startPosition
            var getCached = !CacheCalc.shouldReload(lastUpdateTimeStamp, "collab")

            val result = repository.getPosts(offSet, getCached)
            result.exception?.let {
                error.postValue(it)
            } ?: callback.onResult(result.data!!)
        }
    }

    override fun invalidate() {
        super.invalidate()
        // Cancels the latest fetch after the source has been marked invalid.
        fetchingJob?.cancel()
    }


}
