/*
 * Shows a paged list of videos, optionally filtered by a section id, and keeps it in step with the
 * feed module through a shared view model. onViewCreated wires all observers: errors, section
 * changes, reaction options, empty results, pull-to-refresh, touch and paging load states.
 * reloadVideos cancels any earlier collection job and submits each new PagingData from the view
 * model to the adapter, so sectionId must be set before calling it. Video changes flow both ways:
 * local ones are forwarded to the shared view model, while ones arriving from the feed only update
 * the adapter. A notification in the host activity's extras can open a player directly.
 */
package br.com.renrozo.phonecorp.view.videos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.Injection
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.SharedViewModel
import br.com.renrozo.phonecorp.ViewModelFactory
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
import br.com.renrozo.phonecorp.view.videos.adapter.VideoItemListenerImpl
import br.com.renrozo.phonecorp.view.videos.adapter.VideosAdapter
import br.com.renrozo.phonecorp.viewmodel.videos.VideosViewModel

import com.ethanhua.skeleton.SkeletonScreen

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class VideosFragment : ModuleFragment(), OnReactionBubbleOpen, OnReactionChanged {

    lateinit var mViewModelFactory: ViewModelFactory
    lateinit var mSharedViewModel: SharedViewModel

    /**
     * Null means no section filter; loadVideosBySection maps section id 0 to null, and
     * pull-to-refresh clears it.
     */
    private var sectionId: Int? = null
    override fun getModuleId(): String = MODULE_ID
    override fun getIconResource(): Int = R.drawable.ic_videos

    /**
     * Lets showSkeleton build the skeleton once per loading phase and hide it only after it was
     * assigned, since hiding an unassigned lateinit skeletonScreen would throw.
     */
    private var showingSkeletonScreen = false
    /**
     * The coroutine collecting the current paging flow, kept so reloadVideos can cancel it before
     * starting a new one.
     */
    private var loading: Job? = null
    lateinit var skeletonScreen: SkeletonScreen

    private val mVideoItemListenerImpl = VideoItemListenerImpl()

    private val viewModel: VideosViewModel by viewModels()
    /**
     * The fragment itself is passed twice, as the reaction bubble listener and the reaction change
     * listener.
     */
    val adapter = VideosAdapter(mVideoItemListenerImpl, this, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_videosx, container, false)

    /**
     * receivedFromFeed stops an update that came from the feed module from being sent back to it,
     * which would make the change echo between the two modules.
     */
    private fun updateUI(intent: Intent, receivedFromFeed: Boolean = false) {
        adapter.updateItem(intent)
        if (!receivedFromFeed)
            mSharedViewModel.sendVideoToFeedModule(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mVideoItemListenerImpl.setActivity(requireActivity())
        // The listener writes changed videos and errors into these view model live data, which are
        // observed below.
        mVideoItemListenerImpl.setMutablesLiveData(viewModel.changedVideo, viewModel.error)
        mViewModelFactory = Injection.provideViewModelFactory(requireContext())
        mSharedViewModel = ViewModelProvider(PhonecorpApplication().viewModelStore, mViewModelFactory)[SharedViewModel::class.java]
        // Videos changed in the feed only refresh the adapter here and are not forwarded again.
        mSharedViewModel.videoChangedInFeedModule.observe(viewLifecycleOwner) { updateUI(it, true) }

        // Vertical scrolling follows canRVScroll, which onVisibilityChanged toggles.
        view.findViewById<RecyclerView>(R.id.rv_videos).layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return canRVScroll
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            val message: String = error?.message ?: ""
            // Errors whose message contains "database" are not shown; a null error gives an empty
            // message and reaches observeError, which returns at once.
            if (!message.contains("database"))
                observeError(error)
        }

        // Whatever the value, a main activity is told by broadcast to update sections, while a
        // module activity reloads its section directly.
        viewModel.hasSections.observe(viewLifecycleOwner) { hasSections ->
            if (activity is MainActivity) {
                requireActivity().sendBroadcast(Intent("SECTION_UPDATE"))
            } else {
                (activity as ModuleActivity).reloadSection()
            }
        }

        mSharedViewModel.getReactionOptions().observe(viewLifecycleOwner) {
            adapter.setReactionOptions(it)
        }

        viewModel.noItems.observe(viewLifecycleOwner, Observer {
            // A count of exactly zero is ignored; any other value, null included, reloads with a
            // default Section and asks the host to load that section too.
            if (it != null && it == 0)
                return@Observer
            loadVideosBySection(Section())
            if (activity is MainActivity) {
                (activity as MainActivity).loadSectionContentByModule(moduleId, Section())
            } else {
                (activity as ModuleActivity).reloadSection()
            }
        })

        view.findViewById<CustomSwipeRefreshLayout>(R.id.swipe_refresh_videos).setOnRefreshListener {
            // CacheCalc learns of the pull here; afterPulledToRefresh runs later when data arrives
            // in reloadVideos.
            CacheCalc.onPulledToRefresh(moduleId)
            sectionId = null
            reloadVideos()
        }

        // Any touch on the list clears the module's badge count, and the event is still passed on
        // so scrolling keeps working.
        view.findViewById<RecyclerView>(R.id.rv_videos).setOnTouchListener { v, e ->
            view.performClick()
            BadgeManager.removeCount(MODULE_ID, context)
            v?.onTouchEvent(e) ?: true
        }

        view.findViewById<RecyclerView>(R.id.rv_videos).adapter = adapter
        adapter.addLoadStateListener { loadStates ->
            try {
                // The skeleton follows only the remote mediator's refresh; without a mediator the
                // check is false and the skeleton is hidden.
                showSkeleton(loadStates.mediator?.refresh is LoadState.Loading)
                if (loadStates.refresh is LoadState.Error) {
                    observeError(PhonecorpException(message = (loadStates.refresh as LoadState.Error).error.message))
                }
            }catch (e : Exception){
                // Failures inside the load state listener are logged rather than propagated.
                Timber.e(e)
            }
        }
        // Runs after the view is ready so a player opened from a notification starts over this
        // screen.
        navigateToVideo()
    }

    fun reloadVideos() {
        showMessage(null)
        // The swipe spinner stops at once; the skeleton covers loading instead.
        requireView().findViewById<CustomSwipeRefreshLayout>(R.id.swipe_refresh_videos).isRefreshing = false

        // The collector of the previous load stops, so only the newest list is submitted.
        loading?.cancel()
        loading = lifecycleScope.launch {
            viewModel.getVideos(sectionId).collect {
                // Runs on every emitted PagingData, not only after a pull.
                CacheCalc.afterPulledToRefresh(moduleId)
                adapter.submitData(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one reload so later resumes do not reload again.
        if (shouldPreLoad) {
            reloadVideos()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        reloadVideos()
        super.onFirstVisible()
    }

    private var canRVScroll: Boolean = true

    fun loadVideosBySection(section: Section) {
        // The cache is reset before the reload so the new section is not treated as cached.
        CacheCalc.resetCache(moduleId)
        // Example: section id 0 becomes null and loads all videos; section id 5 stays 5.
        sectionId = if (section.sectionId == 0) null else section.sectionId
        reloadVideos()
    }

    private fun showSkeleton(show: Boolean) {
        if (show) {
            if (!showingSkeletonScreen) {
                val recyclerView: RecyclerView = requireView().findViewById(R.id.rv_videos)
                skeletonScreen = AnimationUtils.buildAndShowSkeleton(recyclerView, adapter, R.layout.adapter_item_skeleton)
                showingSkeletonScreen = true
            }
        } else {
            try {
                if (showingSkeletonScreen) {
                    skeletonScreen.hide()
                    showingSkeletonScreen = false
                }
            }catch (e : java.lang.Exception){}
        }
    }

    override fun observeError(error: PhonecorpException?) {
        error ?: return
        // The empty message appears only when nothing is displayed; with items shown, only the
        // base handling runs.
        if (adapter.itemCount == 0)
            showMessage(getString(R.string.no_video))
        super.observeError(error)
    }

    private fun showMessage(message: String?) {
        // Nothing happens if the layout has no tv_message; a null message hides it and clears its
        // text.
        requireView().findViewById<TextView>(R.id.tv_message)?.let {
            requireView().findViewById<TextView>(R.id.tv_message).visibility =
                if (message == null) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_message).text = message
        }
    }

    fun videoOpened(data: Intent?) {
        // A null result is ignored; otherwise the adapter is updated and the change is forwarded
        // to the feed.
        data ?: return
        updateUI(data)
    }

    companion object {
        const val MODULE_ID = "videos"
    }

    private fun navigateToVideo() {
        val extra = activity?.intent?.extras
        if (extra != null) {
            var intent: Intent? = null
            val tipo = extra.get("notificationType")
            // "video" opens VideoPlayerActivity and "video_youtube" opens YoutubePlayerActivity;
            // any other type returns with the extras untouched.
            if (tipo == "video") {
                intent = Intent(requireContext(), VideoPlayerActivity::class.java)
            } else if (tipo == "video_youtube") {
                intent = Intent(requireContext(), YoutubePlayerActivity::class.java);
            } else {
                return
            }
            intent?.putExtras(extra)
            startActivity(intent)
            // Removing the type extra keeps the player from reopening when the view is created
            // again with the same activity intent.
            activity?.intent?.removeExtra("notificationType")
            activity?.intent?.removeExtra("mensagem")
        }
    }

    override fun onVisibilityChanged(enable: Boolean) {
        canRVScroll = enable
    }

    override fun onReactionChanged(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        // The view model applies the new reaction and counts to the item with this id.
        viewModel.updateItem(reaction, topReactions, itemId, totalReactions)
    }
}
