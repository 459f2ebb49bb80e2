/*
 * Shows a paged list of forum topics, fed by the view model's paging flow and started by first
 * visibility, a pending preload flag or swipe-to-refresh. onCreateView must run first, because it
 * creates the binding, listeners, observers and the adapter that getTopics later fills. The
 * adapter's load states switch between the list, a loading skeleton and a center error message.
 * Topic taps and the add button go through the view model's LiveData and come back here, where the
 * matching activity is opened.
 */
package br.com.renrozo.phonecorp.view.forum

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Topic
import br.com.renrozo.phonecorp.databinding.FragmentForumBinding
import br.com.renrozo.phonecorp.old.util.PreferenceHelper
import br.com.renrozo.phonecorp.util.AnimationUtils
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.forum.adapters.ForumAdapter
import br.com.renrozo.phonecorp.viewmodel.forum.ForumViewModel
import com.ethanhua.skeleton.SkeletonScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ForumFragment : ModuleFragment() {

    lateinit var forumAdapter: ForumAdapter

    lateinit var binding: FragmentForumBinding
    lateinit var skeletonScreen: SkeletonScreen

    private var job: Job? = null

    /**
     * canCreateTopic is true only when a user is logged in and is either an admin or has
     * canCreateTopic. Because of lazy, it is read once, at first access, so a later login change
     * does not reach this view model instance.
     */
    private val viewModel: ForumViewModel by lazy {
        val activity = requireNotNull(this.activity)
        val canCreateTopic = PhonecorpApplication.getInstance().loggedUser() != null &&
            (PhonecorpApplication.getInstance().loggedUser().admin ||
            PhonecorpApplication.getInstance().loggedUser().canCreateTopic)

        ViewModelProvider(this, ForumViewModel.Factory(activity.application, canCreateTopic)).get(ForumViewModel::class.java)
    }

    companion object {
        const val MODULE_ID: String = "forum"

        fun newInstance(): ForumFragment {
            return ForumFragment()
        }
    }

    override fun getIconResource(): Int {
        return R.drawable.ic_forum
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forum, container, false)
        binding.foruViewModel = viewModel
        bindViews()
        attachObservers()
        initAdapter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one load so that later resumes do not reload the topics again.
        if (shouldPreLoad) {
            this.getTopics()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        this.getTopics()
        super.onFirstVisible()
    }

    private fun bindViews() {
        // The refresh indicator is cleared right after the load starts, not when it ends. Load
        // progress is shown by the skeleton through the adapter's load state listener.
        binding.swipeRefresh.setOnRefreshListener {
            CacheCalc.onPulledToRefresh("forum_topics")
            this.getTopics()
            binding.swipeRefresh.isRefreshing = false
        }

        binding.fabNewTopic.setOnClickListener {
            viewModel.onCLickAdd()
        }
    }

    private fun initAdapter() {
        val unreadTopics = PreferenceHelper.getInstance(context).unreadTopics

        forumAdapter = ForumAdapter(unreadTopics) { topic ->
            viewModel.onTopicSelected(topic)
        }

        forumAdapter.addLoadStateListener { loadState ->
            binding.rvForum.isVisible = loadState.mediator?.refresh is LoadState.NotLoading || loadState.source.refresh is LoadState.NotLoading
            showSkeleton(loadState.mediator?.refresh is LoadState.Loading)
            binding.txtCenterMessage.isVisible = loadState.refresh is LoadState.Error && forumAdapter.itemCount == 0
        }

        binding.rvForum.adapter = forumAdapter
    }

    private fun attachObservers() {
        viewModel.selectedTopic.observe(viewLifecycleOwner, {
            this.onItemClicked(it)
        })

        viewModel.addTopic.observe(viewLifecycleOwner, {
            this.createPost()
        })

        viewModel.networkError.observe(viewLifecycleOwner, {
            this.showError(it)
        })
    }

    fun getTopics() {
        // Cancelling the previous job also stops its child collector, so repeated refreshes do not
        // stack collectors that all submit to the same adapter.
        job?.cancel()
        job = lifecycleScope.launch {
            // Each time the pages update, the items in the current snapshot are passed to
            // updateLastVisited.
            launch { forumAdapter.onPagesUpdatedFlow.collect { viewModel.updateLastVisited(forumAdapter.snapshot().items) } }
            viewModel.getTopics().collect {
                // This runs for every PagingData the view model emits, not only the first.
                CacheCalc.afterPulledToRefresh("forum_topics")
                forumAdapter.submitData(it)
            }
        }
    }

    private fun showError(message: String) {
        handleError(message)
    }

    private fun createPost() {
        val intent = Intent(activity, CreateTopicActivity::class.java)
        requireNotNull(this.activity).startActivity(intent)
    }

    private fun onItemClicked(topic: Topic) {
        // A topic with a null id skips setLastVisited but still opens the activity, with a null
        // extra.
        topic.id?.let {
            viewModel.setLastVisited(it)
        }
        val activity = requireNotNull(this.activity)
        val intent = Intent(activity, TopicMessagesActivity::class.java)
        intent.putExtras(bundleOf(TopicMessagesActivity.EXTRA_TOPIC to topic.id))
        val badgeIntent = Intent()
        badgeIntent.action = "SYNC_BADGE"
        activity.sendBroadcast(badgeIntent)
        activity.startActivity(intent)
    }

    private fun showSkeleton(show: Boolean) {
        if (show) {
            // Every Loading state builds a new skeleton and replaces the stored reference.
            skeletonScreen = AnimationUtils.buildAndShowSkeleton(binding.rvForum, forumAdapter, R.layout.slim_item_skeleton)
        } else {
            try {
                skeletonScreen.hide()
            } catch (ex: Exception) {
                // the skeleton may not have been shown yet
            }
        }
    }

    override fun getModuleId(): String {
        return MODULE_ID
    }
}
