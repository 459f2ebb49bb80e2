/*
 * Mirrors AudioService's player on a play/pause button, a seek bar and two time labels. When
 * onCreate does not adopt AudioService's episode, onViewCreated fetches the podcast by the given
 * id. render is the one place the controls are set. It runs on each AudioService.state change,
 * after show, and once a second from the ticker between onStart and onStop.
 */
package br.com.renrozo.phonecorp.view.podcast

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Episode
import br.com.renrozo.phonecorp.data.domain.Podcast
import br.com.renrozo.phonecorp.data.network.service.PhonecorpApi
import br.com.renrozo.phonecorp.databinding.FragmentPodcastPlayerBinding
import br.com.renrozo.phonecorp.old.app.services.rest.APIParams
import br.com.renrozo.phonecorp.util.ResourceUtils
import br.com.renrozo.phonecorp.view.podcast.PodcastEpisodeAdapter.Companion.formatTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The player of one episode: play/pause and the position, on AudioService's player. The episode
 * comes on the activity's intent ("extra_podcast_player", "extra_episode_player"), taken off it;
 * without them, or when they name the episode already loaded, it is AudioService's episode.
 */
class PodcastPlayerFragment : Fragment() {

    private lateinit var binding: FragmentPodcastPlayerBinding
    private var podcastId = 0L
    private var episodeId = 0L
    private var podcast: Podcast? = null
    private var episode: Episode? = null
    private var seeking = false

    /** Moves the position along once a second while the view is shown. */
    private val ticker = object : Runnable {
        override fun run() {
            render()
            // The runnable reposts itself, so the single post in onStart keeps it going until
            // onStop removes it.
            binding.root.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().intent.apply {
            podcastId = getLongExtra(EXTRA_PODCAST, 0)
            episodeId = getLongExtra(EXTRA_EPISODE, 0)
            removeExtra(EXTRA_PODCAST)
            removeExtra(EXTRA_EPISODE)
        }
        val current = AudioService.player
        // An episodeId of 0 means no episode was asked for, so whatever AudioService holds is
        // shown. A different id leaves episode null for load to fill.
        if (current != null && (episodeId == 0L || current.episode.id == episodeId)) {
            podcast = current.podcast
            episode = current.episode
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPodcastPlayerBinding.inflate(inflater, container, false)
        binding.btnPlayPause.setOnClickListener { onPlayPause() }
        binding.seekPosition.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags update the label here, because render sets the label itself when
                // it moves the bar.
                if (fromUser) binding.tvPosition.text = formatTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                // The seek is applied only when AudioService holds this screen's episode.
                // Otherwise the drag is dropped, and the next render puts the bar back at 0.
                currentPlayer()?.seekTo(seekBar.progress)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AudioService.state.observe(viewLifecycleOwner) { render() }
        // With neither a matched episode nor a podcast id, nothing loads and render keeps the
        // button disabled.
        if (episode != null) show() else if (podcastId != 0L) load()
    }

    override fun onStart() {
        super.onStart()
        binding.root.post(ticker)
    }

    override fun onStop() {
        binding.root.removeCallbacks(ticker)
        super.onStop()
    }

    private fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val loaded = PhonecorpApi.retrofitService.getPodcasts(APIParams().apply { put("id", podcastId) }).first()
                podcast = loaded
                // If the podcast lacks episodeId, episode stays null and the button stays
                // disabled.
                episode = loaded.episodes.firstOrNull { it.id == episodeId }
                show()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showPodcastError(e)
            }
        }
    }

    private fun show() {
        binding.tvPodcastTitle.text = podcast?.title
        binding.tvEpisodeTitle.text = episode?.title
        binding.tvEpisodeDescription.text = episode?.description
        podcast?.image?.let { ResourceUtils.setImageFeed(Uri.parse(it), binding.ivPodcastCover) }
        render()
    }

    /** AudioService's player when it holds this screen's episode. */
    private fun currentPlayer() = AudioService.player?.takeIf { it.episode.id == episode?.id }

    private fun onPlayPause() {
        val player = currentPlayer()
        // The button follows playWhenReady, not whether audio is actually sounding. A tap on a
        // buffering episode that is set to play therefore pauses it.
        if (player != null && player.playWhenReady) {
            AudioService.pause()
        } else {
            // This branch is also reached when AudioService holds another episode, because
            // currentPlayer is then null. The returns do nothing while the podcast or episode is
            // still unloaded.
            AudioService.play(requireContext(), podcast ?: return, episode ?: return)
        }
    }

    /** The button and the position, from the player when it holds this episode. */
    private fun render() {
        val player = currentPlayer()
        val playing = player?.playWhenReady == true
        // Without a player for this episode, the stored length in seconds ×1000 is used and the
        // position is 0. For example, 95 gives a max of 95000 and "1:35".
        val duration = player?.duration ?: ((episode?.duration ?: 0) * 1000)
        val position = player?.position ?: 0
        binding.btnPlayPause.isEnabled = episode != null
        binding.btnPlayPause.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        binding.btnPlayPause.contentDescription = getString(if (playing) R.string.podcast_pause else R.string.podcast_play)
        binding.tvDuration.text = formatTime(duration)
        // During a drag only the duration label changes. The bar's max, its progress and the
        // position label wait until the finger lifts.
        if (seeking) return
        binding.seekPosition.max = duration
        binding.seekPosition.progress = position
        binding.tvPosition.text = formatTime(position)
    }

    companion object {
        const val EXTRA_PODCAST = "extra_podcast_player"
        const val EXTRA_EPISODE = "extra_episode_player"
    }
}
