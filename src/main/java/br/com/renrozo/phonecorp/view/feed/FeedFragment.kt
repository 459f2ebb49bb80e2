/*
 * Shows a paged feed of news, video and poll cards and keeps those cards in step with the separate
 * news, video and poll modules. onViewCreated runs setUp, then setObservers, then setListeners;
 * setUp must come first because it assigns the lateinit shared view model that setObservers reads.
 * refresh() cancels any running collection and streams PagingData from
 * FeedViewModel.loadFeed(sectionId) into the adapter, and the adapter's load state switches a
 * skeleton overlay on and off. Card clicks are forwarded to three item-listener objects, which all
 * share the activity and FeedViewModel. The list's scroll state is saved in onPause and restored
 * in onResume.
 */
package br.com.renrozo.phonecorp.view.feed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.Injection
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.SharedViewModel
import br.com.renrozo.phonecorp.ViewModelFactory
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.models.Section
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.old.util.DialogUtils
import br.com.renrozo.phonecorp.services.BadgeManager
import br.com.renrozo.phonecorp.util.AnimationUtils
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.components.OnFeedReactionChanged
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.feed.adapter.FeedAdapter
import br.com.renrozo.phonecorp.view.feed.adapter.FeedListener
import br.com.renrozo.phonecorp.view.news.adapter.NewsItemListenerImpl
import br.com.renrozo.phonecorp.view.polls.holder.PollItemListenerImpl
import br.com.renrozo.phonecorp.view.videos.adapter.VideoItemListenerImpl
import br.com.renrozo.phonecorp.viewmodel.feed.FeedViewModel
import com.ethanhua.skeleton.SkeletonScreen
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_feed.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The adapter defaults to a new FeedAdapter when none is injected; this fragment is its listener
 * for clicks, reaction bubbles and reaction changes.
 */
class FeedFragment @Inject constructor(
    private val feedAdapter: FeedAdapter = FeedAdapter()
) : ModuleFragment(), FeedListener, OnReactionBubbleOpen, OnFeedReactionChanged {

    private val mFeedViewModel: FeedViewModel by viewModels()
    lateinit var mViewModelFactory: ViewModelFactory
    lateinit var mSharedViewModel: SharedViewModel
    lateinit var skeletonScreen: SkeletonScreen
    /**
     * Set by currentListChanged and read once by onFirstVisible to decide whether the feed badge
     * count should be cleared.
     */
    private var itemsLoades: Boolean = false
    /**
     * Holds the layout manager state from onPause until the next onResume; it is cleared after one
     * restore so an old position is never applied twice.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * A null value loads every section; loadFeedBySection turns section id 0 into null.
     */
    private var sectionId: Int? = null
    /**
     * Keeps a second skeleton from being built while one is showing, and stops hide() being called
     * before skeletonScreen has been assigned.
     */
    private var showingSkeletonScreen: Boolean = false
    private val mNewsItemListenerImpl = NewsItemListenerImpl(true)
    private val mVideoItemListenerImpl = VideoItemListenerImpl(true)
    private val mPollItemListenerImpl = PollItemListenerImpl(true)
    /**
     * Read by the custom layout manager on every scroll attempt; onVisibilityChanged sets it.
     */
    private var canRVScroll = true
    /**
     * The coroutine that is currently collecting the feed, kept so the next refresh can cancel it
     * and only one stream feeds the adapter.
     */
    private var loading: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_feed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        setObservers()
        setListeners()
    }

    override fun onPause() {
        super.onPause()
        saveListState()
    }

    override fun onResume() {
        super.onResume()

        // The preload refresh happens once, and the flag is then cleared so later resumes only
        // restore the list position.
        if (shouldPreLoad) {
            refresh()
            shouldPreLoad = false
        }
        restoreListState()
    }

    /**
     * Null data is ignored, and module names other than the three listed leave the feed unchanged.
     */
    fun feedOnActivityResult(module: String, data: Intent?) {
        data ?: return
        when (module) {
            "noticia" -> mFeedViewModel.updateNewsCard(data)
            "video" -> mFeedViewModel.updateVideoCard(data)
            "enquete" -> mFeedViewModel.updatePollCard(data)
        }
    }

    private fun setUp() {
        // These lateinit fields must be set here before setObservers reads mSharedViewModel, or it
        // throws.
        mViewModelFactory = Injection.provideViewModelFactory(requireContext())
        mSharedViewModel = ViewModelProvider(
            PhonecorpApplication().viewModelStore,
            mViewModelFactory
        ).get(SharedViewModel::class.java)

        // Each listener needs both the activity and the view model before the adapter can forward
        // clicks to it.
        mNewsItemListenerImpl.setActivity(requireActivity())
        mNewsItemListenerImpl.setFeedViewModel(mFeedViewModel)
        mVideoItemListenerImpl.setActivity(requireActivity())
        mVideoItemListenerImpl.setFeedViewModel(mFeedViewModel)
        mPollItemListenerImpl.setActivity(requireActivity())
        mPollItemListenerImpl.setFeedViewModel(mFeedViewModel)
        feedAdapter.setListener(this)
        feedAdapter.addReactionBubbleListener(this)
        feedAdapter.addOnReactionChangedListener(this)
        // Vertical scrolling is switched on and off through onVisibilityChanged
        rv_feed_list.layoutManager = object : LinearLayoutManager(
            context
        ) {
            override fun canScrollVertically(): Boolean {
                return canRVScroll
            }
        }
        rv_feed_list.adapter = feedAdapter
        // With no item animator, the single-item redraws from mFeedPositionChanged happen without
        // change animations.
        rv_feed_list.itemAnimator = null
        // The skeleton shows only while the mediator's refresh is Loading. If mediator is null,
        // the check is null is LoadState.Loading, which is false, so the skeleton is hidden.
        feedAdapter.addLoadStateListener { loadState ->
            try {
                showSkeleton(loadState.mediator?.refresh is LoadState.Loading)

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun setObservers() {
        // The view model emits an adapter position, and only that card is redrawn.
        mFeedViewModel.mFeedPositionChanged.observe(viewLifecycleOwner) {
            feedAdapter.notifyItemChanged(it)
        }

        // Changes made inside the feed are sent on through the shared view model to the matching
        // standalone module.
        mFeedViewModel.newsChangedInFeedModule.observe(viewLifecycleOwner) {
            mSharedViewModel.sendNewsToNewsModule(it)
        }

        mFeedViewModel.videoChangedInFeedModule.observe(viewLifecycleOwner) {
            mSharedViewModel.sendVideoToVideoModule(it)
        }

        mFeedViewModel.pollChangedInFeedModule.observe(viewLifecycleOwner) {
            mSharedViewModel.sendPollToPollModule(it)
        }

        // These observers are tied to the activity lifecycle, not the view lifecycle, so they keep
        // receiving module changes while the activity lives.
        mSharedViewModel.newsChangedInNewsModule.observe(requireActivity()) {
            mFeedViewModel.updateNewsCard(it, true)
        }

        mSharedViewModel.videoChangedInVideoModule.observe(requireActivity()) {
            mFeedViewModel.updateVideoCard(it, true)
        }

        mSharedViewModel.pollChangedInPollModule.observe(requireActivity()) {
            mFeedViewModel.updatePollCard(it, true)
        }

        mSharedViewModel.reactionOptions.observe(requireActivity()) {
            feedAdapter.updateReactionOptions(it)
        }
    }

    private fun setListeners() {
        // The swipe spinner is cleared right after the load starts; loading progress is then shown
        // by the skeleton through the load-state listener.
        srl_feed_list.setOnRefreshListener {
            CacheCalc.onPulledToRefresh("feed")
            refresh()
            srl_feed_list.isRefreshing = false
        }
    }

    /**
     * Passing true builds and shows the skeleton only if none is showing. Passing false hides an
     * existing skeleton and scrolls to position 0 so new data starts at the top. Exceptions while
     * hiding are swallowed.
     */
    private fun showSkeleton(show: Boolean) {
        if (show) {
            if (!showingSkeletonScreen) {
                skeletonScreen = AnimationUtils.buildAndShowSkeleton(
                    rv_feed_list,
                    feedAdapter,
                    R.layout.adapter_item_skeleton
                )
                showingSkeletonScreen = true
            }
        } else {
            try {
                if (showingSkeletonScreen) {
                    skeletonScreen.hide()
                    showingSkeletonScreen = false
                    rv_feed_list.layoutManager?.scrollToPosition(0)
                }
            } catch (ignored: Exception) {

            }
        }
    }

    /**
     * When the network is unavailable, a warning dialog is shown but the load still starts, so
     * cached data can still be collected.
     */
    fun refresh() {
        if (!PhonecorpApplication.isNetworkAvailable(PhonecorpApplication.getInstance())) {
            DialogUtils.getInstance().showOkDialog(
                context,
                getString(R.string.warning),
                resources.getString(R.string.no_connection_error)
            )
        }
        // Collection runs in lifecycleScope and stops when the fragment is destroyed or the next
        // load starts; submitData suspends until the next PagingData is emitted.
        loading?.cancel()
        loading = lifecycleScope.launch {
            mFeedViewModel.loadFeed(sectionId).collect {
                feedAdapter.submitData(it)
                // Runs only after submitData returns for the emitted PagingData.
                CacheCalc.afterPulledToRefresh("feed")
            }
        }
    }

    /**
     * The feed cache is reset before the new section loads. For example, section 0 sets sectionId
     * to null for all sections, while section 5 sets it to 5.
     */
    fun loadFeedBySection(section: Section) {
        CacheCalc.resetCache("feed")
        if (section.sectionId == 0) sectionId = null else sectionId = section.sectionId
        refresh()
    }

    /**
     * Records that the adapter received a list, so the next onFirstVisible clears the badge.
     */
    override fun currentListChanged() {
        itemsLoades = true

    }

    /**
     * Each click callback from the adapter is passed unchanged to the listener object for that
     * card type.
     */
    override fun onItemVideoClicked(video: Video) {
        mVideoItemListenerImpl.onItemClicked(video)
    }

    override fun onCommentsVideoItemClicked(videoId: Int, videoJson: String) {
        mVideoItemListenerImpl.onCommentsVideoItemClicked(videoId, videoJson)
    }

    override fun onLikesVideoItemClicked(data: Intent?) {
        mVideoItemListenerImpl.onLikesVideoItemClicked(data)
    }

    override fun onShareVideosItemClicked(data: Intent?) {
        mVideoItemListenerImpl.onShareVideosItemClicked(data)
    }

    override fun onItemNewsClicked(news: News) {
        mNewsItemListenerImpl.onItemClicked(news)
    }

    override fun onCommentsNewsItemClicked(newsId: Int, newsJson: String) {
        mNewsItemListenerImpl.onCommentsNewsItemClicked(newsId, newsJson)
    }

    override fun onLikesNewsItemClicked(data: Intent?) {
        mNewsItemListenerImpl.onLikesNewsItemClicked(data)
    }

    override fun onShareNewsItemClicked(data: Intent?) {
        mNewsItemListenerImpl.onShareNewsItemClicked(data)
    }

    override fun onVotePollClick(poll: Poll) {
        mPollItemListenerImpl.onVoteClick(poll)
    }

    override fun onShowResultsPollClick(poll: Poll) {
        mPollItemListenerImpl.onShowResultsClick(poll)
    }

    override fun onLikesPollClicked(data: Intent?) {
        mPollItemListenerImpl.onLikesClicked(data)

    }

    override fun onCommentsPollClicked(data: Intent?) {
        mPollItemListenerImpl.onCommentsClicked(data)
    }

    /**
     * Restores the saved position at most once and then drops it.
     */
    private fun restoreListState() {
        recyclerViewState?.let { rv_feed_list.layoutManager?.onRestoreInstanceState(it) }
        recyclerViewState = null
    }

    private fun saveListState() {
        recyclerViewState = rv_feed_list.layoutManager?.onSaveInstanceState()
    }

    /**
     * The badge is cleared only when items have loaded since the last first-visible event, and the
     * flag is reset afterwards. A refresh always runs before the parent's handling.
     */
    override fun onFirstVisible() {
        if (itemsLoades) {
            BadgeManager.removeCount("feed", context)
            itemsLoades = false
        }
        refresh()
        super.onFirstVisible()
    }

    /**
     * When this is false, the list ignores vertical scrolling.
     */
    override fun onVisibilityChanged(enable: Boolean) {
        canRVScroll = enable
    }

    override fun onReactionChanged(
        reaction: Reaction?,
        topReactions: List<ReactionCount>,
        itemId: Int,
        totalReactions: Int,
        module: String?
    ) {
        // The list fades out over 300 and back in over 500 while the view model applies the new
        // reaction data for itemId.
        run {
            AnimationUtils.fadeOut(rv_feed_list, 300)
            AnimationUtils.fadeIn(rv_feed_list, 500)
            mFeedViewModel.updateItem(
                reaction, topReactions, itemId, totalReactions, module
            )
        }
    }

    companion object {
        /**
         * Returned by getModuleId; it has the same value as the "feed" literals passed to
         * CacheCalc and BadgeManager.
         */
        const val MODULE_ID = "feed"
    }

    override fun getIconResource(): Int {
        return R.drawable.ic_feed
    }

    override fun getModuleId(): String {
        return MODULE_ID
    }

}
