/*
 * Lists the polls from a paged flow. reloadPolls collects the view model's PagingData into
 * PollAdapter, replacing any earlier collection. The load-state listener shows either an error or
 * the no-polls message. Row clicks go through PollItemListenerImpl, which posts changed polls to
 * viewModel.changedPoll. updateUI applies those to the adapter and forwards them to the feed
 * through SharedViewModel, while changes coming from the feed are applied without being sent back.
 */
package br.com.renrozo.phonecorp.view.polls

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.Injection
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.SharedViewModel
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.polls.adapter.PollAdapter
import br.com.renrozo.phonecorp.view.polls.holder.PollItemListenerImpl
import br.com.renrozo.phonecorp.viewmodel.polls.PollsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The polls tab: the server's polls (cache first), each with its vote and results buttons,
 * reactions and comments. A vote, a comment or a like updates its row in place and goes to the
 * feed; the feed's changes to a poll come back the same way.
 */
class PollsFragment : ModuleFragment(), OnReactionBubbleOpen, OnReactionChanged {

    private lateinit var mSharedViewModel: SharedViewModel
    private var loading: Job? = null
    private var canRVScroll = true

    private val mPollItemListenerImpl = PollItemListenerImpl()
    private val viewModel: PollsViewModel by viewModels()
    val adapter = PollAdapter(Poll.DIFF_CALLBACK, mPollItemListenerImpl, this, this)

    override fun getModuleId(): String = MODULE_ID
    override fun getIconResource(): Int = R.drawable.ic_polls

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_polls, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The row listener needs the activity and the view model's LiveData before any click, so
        // they are set before the adapter is attached.
        mPollItemListenerImpl.setActivity(requireActivity())
        mPollItemListenerImpl.setMutablesLiveData(viewModel.changedPoll, viewModel.error)
        mSharedViewModel = ViewModelProvider(PhonecorpApplication().viewModelStore,
            Injection.provideViewModelFactory(requireContext()))[SharedViewModel::class.java]
        // Changes from the feed are flagged so that updateUI does not send them back to the feed.
        mSharedViewModel.pollChangedInFeedModule.observe(viewLifecycleOwner) { updateUI(it, true) }
        mSharedViewModel.reactionOptions.observe(viewLifecycleOwner) { adapter.updateReactionOptions(it) }
        viewModel.changedPoll.observe(viewLifecycleOwner) { updateUI(it) }
        viewModel.error.observe(viewLifecycleOwner) { it?.let(::observeError) }

        val list = view.findViewById<RecyclerView>(R.id.rv_polls)!!
        list.layoutManager = object : LinearLayoutManager(context) {
            // canRVScroll follows the last onVisibilityChanged call, so the list cannot scroll
            // while that reports false.
            override fun canScrollVertically() = canRVScroll
        }
        list.adapter = adapter
        view.findViewById<CustomSwipeRefreshLayout>(R.id.swipe_refresh_polls)!!.setOnRefreshListener {
            // Marks the cache as pulled before reloading. afterPulledToRefresh in reloadPolls is
            // the matching call once data arrives.
            CacheCalc.onPulledToRefresh(CACHE_KEY)
            reloadPolls()
        }
        adapter.addLoadStateListener { states ->
            val refresh = states.refresh
            // An empty list gets the no-polls message only after the mediator's refresh has
            // stopped loading, so the message does not appear before network data can arrive.
            if (refresh is LoadState.Error) observeError(PhonecorpException(message = refresh.error.message))
            else if (refresh is LoadState.NotLoading && states.mediator?.refresh !is LoadState.Loading)
                showMessage(if (adapter.itemCount == 0) getString(R.string.no_polls) else null)
        }
    }

    /** A change to a poll: the result of the vote screen (`poll`), of the comments (`extra_id`, `qty`) or a like. */
    private fun updateUI(intent: Intent, receivedFromFeed: Boolean = false) {
        adapter.updateVoted(intent)
        adapter.updateItem(intent)
        // The change is forwarded to the feed only when it started on this screen.
        if (!receivedFromFeed) mSharedViewModel.sendPollToFeedModule(intent)
    }

    fun reloadPolls() {
        val root = view ?: return
        // The pull-to-refresh spinner stops as soon as the reload starts, not when the data
        // arrives.
        root.findViewById<CustomSwipeRefreshLayout>(R.id.swipe_refresh_polls)!!.isRefreshing = false
        // Cancelling the previous collection keeps two PagingData streams from being submitted to
        // the adapter together.
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest abandons the handling of an older PagingData once a newer one is
            // emitted.
            viewModel.getPolls().collectLatest {
                // This runs for every emitted PagingData, not only after a pull.
                CacheCalc.afterPulledToRefresh(CACHE_KEY)
                adapter.submitData(it)
            }
        }
    }

    /** With the vote screen's result the voted poll is updated in place; without one the list reloads. */
    fun refresh(data: Intent?) {
        if (data == null) reloadPolls() else updateUI(data)
    }

    /** The result of a poll's comments. */
    fun pollOpened(data: Intent) {
        updateUI(data)
    }

    override fun onResume() {
        super.onResume()
        // Clearing shouldPreLoad after the reload means only the first resume after it is set
        // reloads.
        if (shouldPreLoad) {
            reloadPolls()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        reloadPolls()
        super.onFirstVisible()
    }

    override fun observeError(error: PhonecorpException?) {
        error ?: return
        // This keeps the screen from staying blank when an error arrives on an empty list.
        if (adapter.itemCount == 0) showMessage(getString(R.string.no_polls))
        super.observeError(error)
    }

    private fun showMessage(message: String?) {
        view?.findViewById<TextView>(R.id.tv_message)?.let {
            it.visibility = if (message == null) View.GONE else View.VISIBLE
            it.text = message
        }
    }

    override fun onVisibilityChanged(enable: Boolean) {
        canRVScroll = enable
    }

    override fun onReactionChanged(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        viewModel.updateItem(reaction, topReactions, itemId, totalReactions)
    }

    companion object {
        const val MODULE_ID = "enquetes"
        /** The key of the polls cache (PollRemoteMediator). */
        private const val CACHE_KEY = "polls"
    }
}
