/*
 * Backs a post feed screen. It exposes a paged post Flow from PostRepository, the channel list
 * from ConfigurationRepository, a refreshing flag, and an enablePosting flag derived from channels
 * and configuration. A refresh sets refreshing to true and refreshes the factory; the boundary
 * callback or hideLoading sets it back to false. Reaction updates run in viewModelScope, while
 * deletions run in a global coroutine tied to parentJob, which onCleared cancels.
 */
package br.com.renrozo.phonecorp.viewmodel.post

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.PagingData

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.data.domain.Channel
import br.com.renrozo.phonecorp.data.domain.Configuration
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.repository.configuration.ConfigurationRepository
import br.com.renrozo.phonecorp.repository.post.PostRepository
import br.com.renrozo.phonecorp.repository.post.PostRepositoryOld
import br.com.renrozo.phonecorp.repository.reactions.ReactionsRepository
import br.com.renrozo.phonecorp.viewmodel.BaseViewModel

import kotlin.Pair

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

class PostViewModel(application: Application) : BaseViewModel(application) {

    private val configurationRepository = ConfigurationRepository.getInstance(PhonecorpApplication.getDatabase())

    val channels: LiveData<List<Channel>> = configurationRepository.getChannels()

    private val _enablePosting = MutableLiveData<Boolean>()
    val enablePosting: LiveData<Boolean>
        get() = _enablePosting

    private val _refreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean>
        get() = _refreshing

    private var reactionsRepository: ReactionsRepository = ReactionsRepository(PhonecorpApplication.getDatabase())

    private var repository: PostRepository = PostRepository(PhonecorpApplication.getDatabase())

    fun getPosts(): Flow<PagingData<Post>> {
        return repository.loadPosts()
    }

    /**
     * Clears the refreshing flag when a paged list loads either zero items or its first item, so
     * the spinner stops whether or not posts exist.
     */
    class PostsBoundaryCallback(private val vm: PostViewModel) : PagedList.BoundaryCallback<Post>() {
        override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()
            vm._refreshing.postValue(false)
        }

        override fun onItemAtFrontLoaded(itemAtFront: Post) {
            vm._refreshing.postValue(false)
            super.onItemAtFrontLoaded(itemAtFront)
        }
    }

    fun hideLoading() {
        _refreshing.postValue(false)
    }

    fun refreshPosts() {
        _refreshing.postValue(true)

        // factory is null until assigned from outside; while null, refreshing stays true until
        // hideLoading or the boundary callback resets it.
        factory?.refresh()
    }

    // Posting is allowed when the collaboration channel enables it, or when the user is an admin
    fun verifyAbleToPost(list: List<Channel>) {
        // With no channel of type "colaboracao", enablePosting is left unchanged.
        val posts = list.firstOrNull { it.type == "colaboracao" }
        val config = configuration.value

        posts?.let {
            if (config == null) {
                // Without a configuration, a null enablePost counts as false; setting value this
                // way requires the main thread.
                _enablePosting.value = posts.enablePost == true
            } else {
                // Equivalent to enablePost true or admin true; for example, enablePost null and
                // admin true gives !(true && false), which is true.
                _enablePosting.value =
                    !(posts.enablePost != true && config.admin != true)

            }
        }
    }

    /**
     * Can only switch posting on: a null config or a non-admin leaves the earlier value, so it
     * never revokes what the channel check granted.
     */
    fun verifyAbleToPost(config: Configuration?) {
        config?.let {
            if (config.admin == true) {
                _enablePosting.value = true
            }
        }
    }

    private var postsRepository: PostRepositoryOld = PostRepositoryOld()
    var factory: PostDataSourceFactory? = null
    /**
     * Reading postList before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var postList: LiveData<PagedList<Post>>


    fun updateItem(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        // Tied to viewModelScope, so the update is cancelled if the view model is cleared first.
        viewModelScope.launch {
            repository.updateItem(reaction, topReactions, itemId, totalReactions)
        }
    }

    class Factory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PostViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PostViewModel(app) as T
            }
            // Any class not assignable from PostViewModel ends here.
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }

    private val parentJob = Job()
    var reactionOptions = reactionsRepository.getReactionOptions()
    var postDeleted = MutableLiveData<Pair<Int, String?>>()

    fun remove(postId: Int) {
        val scope = GlobalScope
        scope.launch(Dispatchers.IO) {
            // This inner coroutine is a child of parentJob, so cancelling parentJob in onCleared
            // cancels a pending deletion.
            scope.launch(parentJob) {
                val result = postsRepository.delete(postId)
                if (result.exception == null) {
                    // postValue is used because this runs off the main thread; the pair carries
                    // the deleted id and the repository's returned data.
                    postDeleted.postValue(Pair(postId, result.data))
                } else {
                    error.postValue(result.exception)
                }
            }
        }
    }


    override fun onCleared() {
        // Clears the disposables and then disposes the container, after which parentJob is
        // cancelled before the base cleanup runs.
        disposables.clear()
        disposables.dispose()
        parentJob.cancel()
        super.onCleared()
    }
}
