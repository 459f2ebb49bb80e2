/*
 * Shows the paged posts list and sends each row's actions either to other screens or to
 * PostViewModel. Posts flow from viewModel.getPosts() into PostAdapter through one collecting job,
 * which loadPosts restarts. Swipe-to-refresh only asks the adapter to refresh the data it already
 * has. Edits, comment counts and deletions are written to PostRepository's cache, not into the
 * adapter directly. Whether the new-post button shows is worked out again each time channels or
 * configuration change.
 */
package br.com.renrozo.phonecorp.view.post

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.repository.post.PostRepository
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.comment.CommentsActivity
import br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.post.adapter.PostAdapter
import br.com.renrozo.phonecorp.view.post.holder.PostItemListener
import br.com.renrozo.phonecorp.view.report.ReportContentActivity
import br.com.renrozo.phonecorp.view.report.ReportUserActivity
import br.com.renrozo.phonecorp.viewmodel.post.PostViewModel

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The posts tab ("colaboracao"): the posts, newest first, with a button to write one when the
 * user may post. New and edited posts and comments are started through the activity, whose
 * onActivityResult (codes 1, 2 and 111) calls loadPosts, reloadEditedPost and postCommented.
 */
class PostFragment : ModuleFragment(), PostItemListener, OnReactionBubbleOpen, OnReactionChanged {

    /**
     * The factory builds it with the application. It is scoped to this fragment, so it outlives
     * any recreation of the view.
     */
    private val viewModel: PostViewModel by viewModels { PostViewModel.Factory(requireActivity().application) }
    private val repository by lazy { PostRepository(PhonecorpApplication.getDatabase()) }
    /**
     * The fragment itself serves as the row, bubble and reaction listener. The adapter is created
     * with the fragment, so it is kept when the view is recreated.
     */
    val adapter = PostAdapter(this, this, this)
    /**
     * This is the job that collects the current posts flow. loadPosts cancels it before starting
     * another, so two flows never submit into the same adapter.
     */
    private var loading: Job? = null
    /**
     * Set by onVisibilityChanged. The layout manager reads it on every scroll check, so a change
     * needs no further call.
     */
    private var canScroll = true
    /**
     * The last refresh error seen. It is compared by identity, so an error is shown only once even
     * though load states are reported many times.
     */
    private var shownError: Throwable? = null

    override fun getModuleId() = MODULE_ID

    override fun getIconResource() = R.drawable.ic_colaboracao

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_posts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rv_posts)!!
        list.layoutManager = object : LinearLayoutManager(context) {
            // The list stands still while a reactions bubble is open.
            override fun canScrollVertically() = canScroll && super.canScrollVertically()
        }
        list.adapter = adapter

        val swipe = view.findViewById<CustomSwipeRefreshLayout>(R.id.swipe_refresh_posts)!!
        swipe.setOnRefreshListener { adapter.refresh() }
        // The spinner follows only the remote mediator's refresh. When there is no mediator, the
        // check is false and the spinner stays off.
        adapter.addLoadStateListener { states ->
            swipe.isRefreshing = states.mediator?.refresh is LoadState.Loading
            val error = (states.refresh as? LoadState.Error)?.error
            // A new error is shown once. Any error that is not a PhonecorpException is replaced by
            // code 0 with the no-connection message.
            if (error != null && error !== shownError) {
                observeError(error as? PhonecorpException ?: PhonecorpException(0, getString(R.string.error_no_connection)))
            }
            // This becomes null once refresh leaves the error state, so the next error counts as
            // new.
            shownError = error
        }

        val newPost = view.findViewById<FloatingActionButton>(R.id.fab_new_post)!!
        newPost.setOnClickListener {
            // Started through the activity, so the result arrives there as REQUEST_NEW_POST.
            requireActivity().startActivityForResult(Intent(requireContext(), WritePostActivity::class.java), REQUEST_NEW_POST)
        }
        // Either input alone can change whether the user may post, so each change runs the check
        // again with the value that changed.
        viewModel.channels.observe(viewLifecycleOwner) { viewModel.verifyAbleToPost(it) }
        viewModel.configuration.observe(viewLifecycleOwner) { viewModel.verifyAbleToPost(it) }
        viewModel.enablePosting.observe(viewLifecycleOwner) { newPost.visibility = if (it) View.VISIBLE else View.GONE }
        // Setting the options rebinds every row (see PostAdapter).
        viewModel.reactionOptions.observe(viewLifecycleOwner) { adapter.reactionOptions = it }
        // After the view model reports a removal, the post is dropped from the local cache. The
        // adapter is not edited directly.
        viewModel.postDeleted.observe(viewLifecycleOwner) { lifecycleScope.launch { repository.removeCached(it.first) } }
        viewModel.error.observe(viewLifecycleOwner) { it?.let(::observeError) }
    }

    override fun onResume() {
        super.onResume()
        // shouldPreLoad is inherited. When it is set, the posts load on resume and the flag is
        // cleared so the load happens only once.
        if (shouldPreLoad) {
            loadPosts()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        // The first time the tab is shown, the first load starts.
        loadPosts()
        super.onFirstVisible()
    }

    /** Loads the posts again: from the server when the cache is old or was reset by a new post. */
    fun loadPosts() {
        // The activity calls this, possibly while the fragment is not attached. In that case
        // neither lifecycleScope nor the view model is touched.
        if (!isAdded) return
        loading?.cancel()
        // collectLatest drops an unfinished submitData when a newer set of pages arrives.
        loading = lifecycleScope.launch { viewModel.getPosts().collectLatest { adapter.submitData(it) } }
    }

    /** The result of editing a post: the post as the server saved it, under "post". */
    fun reloadEditedPost(data: Intent?) {
        // A cancelled edit or a missing extra leaves the cache as it is.
        val post = data?.getParcelableExtra<Post>("post") ?: return
        // The cached copy is updated with the version the server returned.
        lifecycleScope.launch { repository.update(post) }
    }

    fun postCommented(postId: Int, qty: Int) {
        // Runs as a coroutine because the repository call is suspended. qty and postId come from
        // the comments screen's result.
        lifecycleScope.launch { repository.addComments(postId, qty) }
    }

    override fun onCommentsClicked(intent: Intent) {
        // Copies the row's extras under the keys CommentsActivity reads. A missing post_id becomes
        // 0, and module_id marks the comments as belonging to a post.
        val comments = Intent(requireContext(), CommentsActivity::class.java)
            .putExtra("extra_id", intent.getIntExtra("post_id", 0))
            .putExtra("EXTRA_CONTENT", intent.getStringExtra("EXTRA_CONTENT"))
            .putExtra("module_id", "post")
        requireActivity().startActivityForResult(comments, REQUEST_COMMENTS)
    }

    override fun onPostEditClick(post: Post) {
        // Passing the post makes the writer open in edit mode. The result comes back through the
        // activity as REQUEST_EDIT_POST, and reloadEditedPost handles it.
        requireActivity().startActivityForResult(
            Intent(requireContext(), WritePostActivity::class.java).putExtra("post", post), REQUEST_EDIT_POST)
    }

    /**
     * Removal runs in the view model; its later postDeleted event clears the cache.
     */
    override fun onPostRemoveClick(postId: Int) = viewModel.remove(postId)

    /**
     * Reports return no result, so the fragment starts them directly.
     */
    override fun onPostReportUser(post: Post) =
        startActivity(Intent(requireContext(), ReportUserActivity::class.java).putExtra("post", post))

    override fun onPostReportContent(post: Post) =
        startActivity(Intent(requireContext(), ReportContentActivity::class.java).putExtra("post", post))

    override fun onVisibilityChanged(open: Boolean) {
        canScroll = !open
    }

    /**
     * The row's new reaction and totals go to the view model; the list is not changed here.
     */
    override fun onReactionChanged(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) =
        viewModel.updateItem(reaction, topReactions, itemId, totalReactions)

    companion object {
        const val MODULE_ID = "colaboracao"
        // The host activity matches these request codes in onActivityResult, so changing one needs
        // the same change there.
        const val REQUEST_NEW_POST = 1
        const val REQUEST_EDIT_POST = 2
        const val REQUEST_COMMENTS = 111
    }
}
