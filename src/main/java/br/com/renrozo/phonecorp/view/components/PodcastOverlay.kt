package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.PodcastOverlayBinding
import br.com.renrozo.phonecorp.util.ResourceUtils
import br.com.renrozo.phonecorp.view.podcast.AudioService

/**
 * The bar of the podcast being played, laid over the bottom of the main and module screens.
 * Its button pauses and resumes AudioService's player, its close button closes it; a tap on the
 * bar asks the host to open the player.
 */
class PodcastOverlay(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** The host's part (sic "CLick", as the hosts spell it). */
    interface OverlayListener {
        fun onCLickOverlay(podcastId: Long, episodeId: Long)
        fun onCLickClose()
    }

    private val binding = PodcastOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: OverlayListener? = null
    private var shownCover: String? = null
    private val onPlayerChanged = Observer<AudioService.Player?> { updateOverlay() }

    init {
        binding.root.setOnClickListener {
            AudioService.player?.let { listener?.onCLickOverlay(it.podcast.id, it.episode.id) }
        }
        binding.overlayPlayPause.setOnClickListener { AudioService.toggle(context) }
        binding.overlayClose.setOnClickListener {
            AudioService.close(context)
            listener?.onCLickClose()
        }
    }

    fun setOverlayListener(listener: OverlayListener?) {
        this.listener = listener
    }

    /** Shows the episode of AudioService's player and whether it plays. */
    fun updateOverlay() {
        val player = AudioService.player ?: return
        binding.overlayEpisodeTitle.text = player.episode.title
        binding.overlayPodcastTitle.text = player.podcast.title
        if (player.podcast.image != shownCover) {
            shownCover = player.podcast.image
            shownCover?.let { ResourceUtils.setImageFeed(Uri.parse(it), binding.overlayCover) }
        }
        binding.overlayPlayPause.setImageResource(
            if (player.playWhenReady) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play
        )
        binding.overlayPlayPause.contentDescription =
            context.getString(if (player.playWhenReady) R.string.podcast_pause else R.string.podcast_play)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AudioService.state.observeForever(onPlayerChanged)
    }

    override fun onDetachedFromWindow() {
        AudioService.state.removeObserver(onPlayerChanged)
        super.onDetachedFromWindow()
    }
}
