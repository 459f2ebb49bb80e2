package br.com.renrozo.phonecorp.view.podcast

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.data.domain.Episode
import br.com.renrozo.phonecorp.data.domain.Podcast
import timber.log.Timber

/**
 * The app's one audio player: the episode being heard, on the platform's MediaPlayer. Starting
 * an episode sends the "podcast_overlay_action" broadcast with extra_play true, closing it with
 * false, so the main and module screens show or hide their podcast bar. Main thread only.
 */
object AudioService {
    const val ACTION_OVERLAY = "podcast_overlay_action"
    const val EXTRA_PLAY = "extra_play"

    /** The episode loaded, null before any and after close. */
    var player: Player? = null
        private set

    private val _state = MutableLiveData<Player?>()

    /** Set on every change of the player: another episode, play, pause, audio ready, end, error, close. */
    val state: LiveData<Player?> = _state

    /** Plays the episode: from where it stopped if it is the one loaded, else from its start. */
    fun play(context: Context, podcast: Podcast, episode: Episode) {
        val current = player
        if (current != null && current.episode.id == episode.id && !current.failed) {
            current.resume()
        } else {
            current?.release()
            player = Player(podcast, episode)
        }
        changed()
        announce(context, true)
    }

    fun pause() {
        player?.pause()
        changed()
    }

    /** Pauses a playing episode, resumes a paused one. */
    fun toggle(context: Context) {
        val current = player ?: return
        if (current.playWhenReady) pause() else play(context, current.podcast, current.episode)
    }

    /** Stops and lets go of the episode; the bars are hidden. */
    fun close(context: Context) {
        player?.release()
        player = null
        changed()
        announce(context, false)
    }

    private fun changed() {
        _state.value = player
    }

    private fun announce(context: Context, play: Boolean) {
        context.sendBroadcast(Intent(ACTION_OVERLAY).setPackage(context.packageName).putExtra(EXTRA_PLAY, play))
    }

    /**
     * One episode loaded in a MediaPlayer, which starts as soon as its audio is ready.
     */
    class Player internal constructor(val podcast: Podcast, val episode: Episode) {
        val mediaPlayer = MediaPlayer()

        /** True from play until pause, the episode's end, an error or close. */
        var playWhenReady = true
            private set

        private var prepared = false

        /** The audio could not be loaded or played; playing the episode again loads it anew. */
        internal var failed = false
            private set

        /** Where the episode is, in milliseconds. */
        val position: Int
            get() = if (prepared) mediaPlayer.currentPosition else 0

        /** The episode's length in milliseconds: the audio's once loaded, the server's before. */
        val duration: Int
            get() = if (prepared) mediaPlayer.duration else episode.duration * 1000

        init {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            mediaPlayer.setOnPreparedListener {
                prepared = true
                if (playWhenReady) it.start()
                changed()
            }
            mediaPlayer.setOnCompletionListener {
                playWhenReady = false
                changed()
            }
            mediaPlayer.setOnErrorListener { _, what, extra ->
                Timber.e("Podcast audio error %d/%d: %s", what, extra, episode.audioUrl)
                failed = true
                playWhenReady = false
                changed()
                true
            }
            try {
                mediaPlayer.setDataSource(episode.audioUrl)
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
                Timber.e(e, "Podcast audio not loaded: %s", episode.audioUrl)
                failed = true
                playWhenReady = false
            }
        }

        fun seekTo(position: Int) {
            if (prepared) mediaPlayer.seekTo(position)
        }

        internal fun resume() {
            playWhenReady = true
            if (prepared) mediaPlayer.start()
        }

        internal fun pause() {
            playWhenReady = false
            if (prepared && mediaPlayer.isPlaying) mediaPlayer.pause()
        }

        internal fun release() {
            playWhenReady = false
            mediaPlayer.release()
        }
    }
}
