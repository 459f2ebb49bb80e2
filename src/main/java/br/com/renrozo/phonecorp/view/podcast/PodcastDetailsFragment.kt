/*
 * Fetches one podcast by id and shows it, with its episodes listed through PodcastEpisodeAdapter.
 * onViewCreated either redraws a podcast this instance already holds or calls load. Tapping an
 * episode swaps PodcastPlayerFragment into the same container on the back stack. Load failures go
 * through showPodcastError, which the player screen uses too.
 */
package br.com.renrozo.phonecorp.view.podcast

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.NotConnectedException
import br.com.renrozo.phonecorp.common.exception.OutdatedException
import br.com.renrozo.phonecorp.common.exception.UnauthorizedException
import br.com.renrozo.phonecorp.data.domain.Episode
import br.com.renrozo.phonecorp.data.domain.Podcast
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.databinding.FragmentPodcastDetailsBinding
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.old.util.AppUtils
import br.com.renrozo.phonecorp.old.util.DialogUtils
import br.com.renrozo.phonecorp.util.ResourceUtils
import br.com.renrozo.phonecorp.viewmodel.podcast.PodcastsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A podcast's episodes. The podcast's id and, when a push named one, an episode's id come on
 * the activity's intent ("extra_podcast_details", "extra_episode_details"); they are taken off
 * it, and the named episode opens in the player at once.
 */
class PodcastDetailsFragment : Fragment() {

    private lateinit var binding: FragmentPodcastDetailsBinding
    private lateinit var adapter: PodcastEpisodeAdapter
    private var podcastId = 0L
    private var episodeId = 0L
    private var podcast: Podcast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().intent.apply {
            podcastId = getLongExtra(EXTRA_PODCAST, 0)
            episodeId = getLongExtra(EXTRA_EPISODE, 0)
            // With the extras removed, a later read of this intent, such as by a new instance of
            // this screen, does not open the same episode again.
            removeExtra(EXTRA_PODCAST)
            removeExtra(EXTRA_EPISODE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPodcastDetailsBinding.inflate(inflater, container, false)
        adapter = PodcastEpisodeAdapter { openPlayer(it) }
        binding.rvEpisodes.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The instance keeps podcast while it sits on the back stack and only its view is
        // destroyed, so coming back from the player redraws without another request.
        podcast?.let { show(it) } ?: load()
    }

    private fun load() {
        binding.progressEpisodes.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // An empty result makes first() throw, and the generic catch turns that into an
                // error dialog.
                val loaded = PhonecorpApi.retrofitService.getPodcasts(APIParams().apply { put("id", podcastId) }).first()
                podcast = loaded
                show(loaded)
                // The player opens only when episodeId names one of this podcast's episodes.
                // Resetting it to 0 keeps a second load by this instance from opening it again.
                loaded.episodes.firstOrNull { it.id == episodeId }?.let { openPlayer(it) }
                episodeId = 0
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showPodcastError(e)
            } finally {
                // The spinner is hidden on success, failure and cancellation alike.
                binding.progressEpisodes.visibility = View.GONE
            }
        }
    }

    private fun show(podcast: Podcast) {
        binding.tvPodcastTitle.text = podcast.title
        binding.tvPodcastDescription.text = podcast.description
        podcast.image?.let { ResourceUtils.setImageFeed(Uri.parse(it), binding.ivPodcastCover) }
        adapter.episodes = podcast.episodes
    }

    /** The player takes this screen's place; Back comes back to it. */
    private fun openPlayer(episode: Episode) {
        // The player reads and strips these extras in its onCreate, so they must be on the intent
        // before the transaction creates it.
        requireActivity().intent
            .putExtra(PodcastPlayerFragment.EXTRA_PODCAST, podcastId)
            .putExtra(PodcastPlayerFragment.EXTRA_EPISODE, episode.id)
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.exit_in, R.anim.exit_out)
            .replace(id, PodcastPlayerFragment())
            .addToBackStack(null)
            .commit()
    }

    companion object {
        const val EXTRA_PODCAST = "extra_podcast_details"
        const val EXTRA_EPISODE = "extra_episode_details"
    }
}

/**
 * A failed load of the podcast screens: a refused session signs out, anything else is told in a
 * dialog.
 */
internal fun Fragment.showPodcastError(e: Exception) {
    // The dialog depends on the type errorOf maps the raw exception to. An outdated app gets the
    // update dialog, no connection gets a fixed message, and anything else shows its own message.
    when (val error = PodcastsViewModel.errorOf(e)) {
        is UnauthorizedException -> AppUtils.logout(activity)
        is OutdatedException -> DialogUtils.getInstance().showUpdateDialog(context, getString(R.string.error_update))
        is NotConnectedException -> DialogUtils.getInstance().showOkDialog(context, getString(R.string.warning), getString(R.string.no_connection_error))
        else -> DialogUtils.getInstance().showOkDialog(context, getString(R.string.warning), error.message)
    }
}
