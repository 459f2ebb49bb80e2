/*
 * Shows the paged news of one section in a RecyclerView fed by NewsAdapter from
 * NewsViewModel.getNews. reloadNews is the only place a load starts: it cancels the running
 * collection and starts a new one for sectionId. Refresh, pull-to-refresh, the section choice,
 * first visibility and the onResume pre-load each set or reset sectionId and the cache first. Row
 * changes from this screen's listener and from the feed both go through updateUI. The adapter's
 * load states drive the skeleton and the message shown over an empty list.
 */
package br.com.renrozo.phonecorp.view.news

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
import br.com.renrozo.phonecorp.models.Section
import br.com.renrozo.phonecorp.services.BadgeManager
import br.com.renrozo.phonecorp.util.AnimationUtils
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.view.ModuleActivity
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.view.components.CustomSwipeRefreshLayout
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.main.MainActivity
import br.com.renrozo.phonecorp.view.news.adapter.NewsAdapter
import br.com.renrozo.phonecorp.view.news.adapter.NewsItemListenerImpl
import br.com.renrozo.phonecorp.viewmodel.news.NewsViewModel
import com.ethanhua.skeleton.SkeletonScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The news tab, in the shape of VideosFragment: the paged news of the chosen section, highlighted
 * rows first, pull-to-refresh, and the changes of its rows shared with the feed.
 */
class NewsFragment : ModuleFragment(), OnReactionBubbleOpen, OnReactionChanged {

    private lateinit var mSharedViewModel: SharedViewModel
    /**
     * Null means every section and is passed to getNews as is.
     */
    private var sectionId: Int? = null
    /**
     * Lets show and hide each run once per change; skeletonScreen is read only after it has been
     * built.
     */
    private var showingSkeletonScreen = false
    private lateinit var skeletonScreen: SkeletonScreen
    /**
     * The running collection, kept so that a reload replaces it rather than running beside it.
     */
    private var loading: Job? = null
    /**
     * Read by the layout manager on each vertical scroll and set by onVisibilityChanged.
     */
    private var canRVScroll = true

    private val mNewsItemListenerImpl = NewsItemListenerImpl()
    private val viewModel: NewsViewModel by viewModels()
    /**
     * Built with the fragment, so it outlives a recreated view.
     */
    val adapter = NewsAdapter(mNewsItemListenerImpl, this, this)

    override fun getModuleId(): String = MODULE_ID
    override fun getIconResource(): Int = R.drawable.ic_news

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news, container, false)

    private fun updateUI(intent: Intent, receivedFromFeed: Boolean = false) {
        // The adapter finds the row from the intent's extras and applies the change.
        adapter.updateItem(intent)
        // Only changes that start here go to the feed, so a change does not bounce between them.
        if (!receivedFromFeed) mSharedViewModel.sendNewsToFeedModule(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener needs the activity and these LiveData before any row is clicked.
        mNewsItemListenerImpl.setActivity(requireActivity())
        mNewsItemListenerImpl.setMutablesLiveData(viewModel.changedNews, viewModel.error)
        mSharedViewModel = ViewModelProvider(PhonecorpApplication().viewModelStore,
            Injection.provideViewModelFactory(requireContext()))[SharedViewModel::class.java]
        // Marked as from the feed, so updateUI does not send it back.
        mSharedViewModel.newsChangedInFeedModule.observe(viewLifecycleOwner) { updateUI(it, true) }
        mSharedViewModel.reactionOptions.observe(viewLifecycleOwner) { adapter.setReactionOptions(it) }
        viewModel.changedNews.observe(viewLifecycleOwner) { updateUI(it) }
        viewModel.error.observe(viewLifecycleOwner) { it?.let(::observeError) }
        viewModel.hasSections.observe(viewLifecycleOwner) {
            // The main screen learns of the sections by broadcast, a module screen by
            // reloadSection.
            if (activity is MainActivity) requireActivity().sendBroadcast(Intent("SECTION_UPDATE"))
            else (activity as? ModuleActivity)?.reloadSection()
        }
        viewModel.noItems.observe(viewLifecycleOwner) {
            // The section filtered by is gone: back to every section.
            if (it == null || it == 0) return@observe
            // Both this list and the host's chosen section go back to an empty Section.
            loadNewsBySection(Section())
            if (activity is MainActivity) (activity as MainActivity).loadSectionContentByModule(moduleId, Section())
            else (activity as? ModuleActivity)?.reloadSection()
        }

        val list = view.findViewById<RecyclerView>(R.id.rv_news)!!
        list.layoutManager = object : LinearLayoutManager(context) {
            // While false, the list ignores vertical scrolling.
            override fun canScrollVertically() = canRVScroll
        }
        list.adapter = adapter
        list.setOnTouchListener { v, e ->
            BadgeManager.removeCount(MODULE_ID, context)
            // The listener handles the event itself and returns the result, so the list still
            // scrolls.
            v.onTouchEvent(e)
        }
        view.findViewById<CustomSwipeRefreshLayout>(R.id.swipe_refresh_news)!!.setOnRefreshListener {
            // A pull marks the cache as pulled; afterPulledToRefresh runs once pages arrive.
            CacheCalc.onPulledToRefresh(CACHE_KEY)
            // A pull always shows every section.
            sectionId = null
            reloadNews()
        }
        adapter.addLoadStateListener { states ->
            showSkeleton(states.mediator?.refresh is LoadState.Loading)
            (states.refresh as? LoadState.Error)?.let { observeError(PhonecorpException(message = it.error.message)) }
        }
    }

    /** Loads the news again from the server. */
    fun refresh() {
        // Unlike a pull, this clears the cache's state and keeps the chosen section.
        CacheCalc.resetCache(CACHE_KEY)
        reloadNews()
    }

    fun reloadNews() {
        // Does nothing when there is no view.
        val root = view ?: return
        // Clears the message and the refresh spinner before each load.
        showMessage(null)
        root.findViewById<CustomSwipeRefreshLayout>(R.id.swipe_refresh_news)!!.isRefreshing = false
        // Stops the last section's pages from reaching the adapter.
        loading?.cancel()
        loading = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the work on one PagingData as soon as a newer one arrives.
            viewModel.getNews(sectionId).collectLatest {
                // Runs for each PagingData emitted.
                CacheCalc.afterPulledToRefresh(CACHE_KEY)
                adapter.submitData(it)
            }
        }
    }

    fun loadNewsBySection(section: Section) {
        CacheCalc.resetCache(CACHE_KEY)
        // Section 0 stands for every section.
        sectionId = if (section.sectionId == 0) null else section.sectionId
        reloadNews()
    }

    /** The result of the news details or of the comments of a news item. */
    fun newsOpened(data: Intent?) {
        // A cancelled result has no data and is ignored.
        data ?: return
        updateUI(data)
    }

    override fun onResume() {
        super.onResume()
        // Cleared after the load, so one pre-load request gives one reload.
        if (shouldPreLoad) {
            reloadNews()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        // The first load runs when the tab is first shown.
        reloadNews()
        super.onFirstVisible()
    }

    private fun showSkeleton(show: Boolean) {
        val list = view?.findViewById<RecyclerView>(R.id.rv_news) ?: return
        if (show && !showingSkeletonScreen) {
            // A new skeleton is built each time it is shown again.
            skeletonScreen = AnimationUtils.buildAndShowSkeleton(list, adapter, R.layout.adapter_item_skeleton)
            showingSkeletonScreen = true
        } else if (!show && showingSkeletonScreen) {
            skeletonScreen.hide()
            showingSkeletonScreen = false
        }
    }

    override fun observeError(error: PhonecorpException?) {
        error ?: return
        // The message shows only over an empty list; rows already shown stay.
        if (adapter.itemCount == 0) showMessage(getString(R.string.no_news))
        // The error always goes on to the base handling, after the list check.
        super.observeError(error)
    }

    private fun showMessage(message: String?) {
        view?.findViewById<TextView>(R.id.tv_message)?.let {
            // A null message hides the view.
            it.visibility = if (message == null) View.GONE else View.VISIBLE
            it.text = message
        }
    }

    override fun onVisibilityChanged(enable: Boolean) {
        // A tab that is not visible cannot scroll.
        canRVScroll = enable
    }

    override fun onReactionChanged(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        // The view model applies the reaction to the item with itemId.
        viewModel.updateItem(reaction, topReactions, itemId, totalReactions)
    }

    companion object {
        /**
         * The id of this module and the key of its badge count.
         */
        const val MODULE_ID = "noticias"
        /** The key of the news cache (NewsRemoteMediator). */
        private const val CACHE_KEY = "news"
    }
}
