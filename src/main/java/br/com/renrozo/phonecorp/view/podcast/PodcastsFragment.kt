/*
 * Shows the podcast list and navigates from it to podcast details or the player inside the host
 * activity's podcast container. The view model is built lazily from ids in the activity intent and
 * drives the screen through LiveData for the list, progress, errors, authorization failures and a
 * notification target. The list is refreshed on first visibility, on resume while the inherited
 * preload flag is set, on pull-to-refresh and through reloadPodcasts. Navigation writes ids into
 * the activity intent and then replaces the container with a details fragment that is created
 * without arguments.
 */
package br.com.renrozo.phonecorp.view.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Podcast
import br.com.renrozo.phonecorp.databinding.FragmentPodcastsBinding
import br.com.renrozo.phonecorp.util.AnimationUtils
import br.com.renrozo.phonecorp.util.CacheCalc
import br.com.renrozo.phonecorp.view.ModuleFragment
import br.com.renrozo.phonecorp.viewmodel.podcast.PodcastsViewModel
import com.ethanhua.skeleton.SkeletonScreen

class PodcastsFragment : ModuleFragment() {

    /**
     * First read in attachObservers during onCreateView, so the fragment must already be attached
     * to an activity; an absent extra becomes 0.
     */
    private val viewModel by lazy {
        val activity = requireNotNull(this.activity)

        val podcastId = activity.intent.getLongExtra(EXTRA_PODCAST, 0)
        val episodeId = activity.intent.getLongExtra(EXTRA_EPISODE, 0)

        // The ids are consumed once so the target is not opened again
        activity.intent.removeExtra(EXTRA_PODCAST)
        activity.intent.removeExtra(EXTRA_EPISODE)
        val factory = PodcastsViewModel.Factory(activity.application, podcastId, episodeId)
        ViewModelProvider(this, factory)[PodcastsViewModel::class.java]
    }

    private lateinit var binding: FragmentPodcastsBinding
    private lateinit var adapter: PodcastAdapter
    /**
     * Assigned only when showProgress emits true, so it stays uninitialized until the first
     * loading state.
     */
    lateinit var skeletonScreen: SkeletonScreen

    override fun getIconResource() = R.drawable.ic_podcasts

    override fun getModuleId() = MODULE_ID

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_podcasts,
            container,
            false
        )

        initAdapter()
        attachObservers()
        attachListeners()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one refresh, so later resumes do not reload unless something
        // sets it again.
        if (shouldPreLoad) {
            viewModel.refreshPodcasts()
            shouldPreLoad = false
        }
    }

    override fun onFirstVisible() {
        viewModel.refreshPodcasts()
        super.onFirstVisible()
    }

    private fun initAdapter() {
        adapter = PodcastAdapter {
            onClickItem(it.id)
        }

        binding.rvPodcasts.adapter = adapter
    }

    private fun attachListeners() {
        // The swipe spinner is stopped at once because loading is shown by the skeleton through
        // showProgress instead.
        binding.swipeRefresh.setOnRefreshListener {
            CacheCalc.onPulledToRefresh(MODULE_ID)
            viewModel.refreshPodcasts()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    fun reloadPodcasts(){
        viewModel.refreshPodcasts()
    }

    private fun attachObservers() {
        // Any list emission, not only one caused by a pull, reaches afterPulledToRefresh.
        viewModel.podcasts.observe(viewLifecycleOwner) {
            CacheCalc.afterPulledToRefresh(MODULE_ID)
            updateList(it)
        }

        viewModel.showProgress.observe(viewLifecycleOwner) { show ->
            isRefreshing(show)
        }

        viewModel.networkError.observe(viewLifecycleOwner) { message ->
            handleError(message)
        }

        // The emitted value is ignored and a fixed no-connection message is shown.
        viewModel.showError.observe(viewLifecycleOwner) {
            handleError(getString(R.string.no_connection_error))
        }

        viewModel.unauthorizedException.observe(viewLifecycleOwner) {
            observeError(it)
        }
        // Null values are skipped; isPodcastOnly decides whether the episode id is passed on.
        viewModel.notificationPodcastId.observe(viewLifecycleOwner) {
            it?.let { data ->
                when {
                    data.isPodcastOnly() -> {
                        navigateToPodcast(
                            podcastId = data.podcastId
                        )
                    }

                    else -> {
                        navigateToPodcast(
                            episodeId = data.episodeId,
                            podcastId = data.podcastId
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty list hides the recycler and shows a message without submitting, so the adapter
     * keeps its previous items.
     */
    private fun updateList(podcasts: List<Podcast>) {
        if (podcasts.isEmpty()) {
            showError(getString(R.string.no_podcasts_yet))
        } else {
            binding.rvPodcasts.visibility = View.VISIBLE
            binding.tvCenterMessage.visibility = View.GONE
            adapter.submitList(podcasts)
        }
    }

    private fun onClickItem(podcastId: Long) {
        navigateToPodcast(podcastId = podcastId)
    }

    /**
     * The keys used here differ from EXTRA_PODCAST and EXTRA_EPISODE, so they are not consumed by
     * the view model factory.
     */
    fun navigateToPodcast(episodeId: Long, podcastId: Long) {
        requireActivity().apply {
            intent?.putExtra("extra_episode_details", episodeId)
            intent?.putExtra("extra_podcast_details", podcastId)
            navigateToPodcast(this)
        }
    }

    fun navigateToPodcast(podcastId: Long) {
        requireActivity().apply {
            intent?.putExtra("extra_podcast_details", podcastId)
            navigateToPodcast(this)
        }
    }

    /**
     * The animations apply to enter, exit, pop-enter and pop-exit in that order. The back stack
     * entry lets Back return to the list.
     */
    private fun navigateToPodcast(activity: FragmentActivity) {
        activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.exit_in,
                R.anim.exit_out
            )
            .replace(R.id.podcasts_container_fragment, PodcastDetailsFragment())
            .addToBackStack(null)
            .commit()
    }

    private fun showError(message: String) {
        binding.rvPodcasts.visibility = View.GONE
        binding.tvCenterMessage.visibility = View.VISIBLE
        binding.tvCenterMessage.text = message
    }

    /**
     * Unlike the details navigation, this sets no custom animations and puts no ids into the
     * intent.
     */
    fun goToPlayer() {
        requireActivity().apply {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.podcasts_container_fragment, PodcastPlayerFragment())
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * Each true builds a new skeleton over the recycler and drops the reference to the previous
     * one, so only the latest skeleton gets hidden.
     */
    private fun isRefreshing(show: Boolean) {
        if (show) {
            skeletonScreen = AnimationUtils.buildAndShowSkeleton(
                binding.rvPodcasts,
                adapter,
                R.layout.slim_item_skeleton
            )
        } else {
            // The catch also absorbs the error raised when false arrives before any skeleton was
            // built.
            try {
                skeletonScreen.hide()
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * Returned by getModuleId and also used as the key for the CacheCalc calls.
         */
        const val MODULE_ID = "podcasts"
        const val EXTRA_PODCAST = "extra_podcast"
        const val EXTRA_EPISODE = "extra_episode"
    }
}
