/*
 * Plays a YouTube video inside the app and reports to the backend when it is opened and when it
 * counts as watched. onCreate reads the video id and URL from either a notification intent or a
 * normal list intent, then initPlayer sets up the player view with a listener. When the player is
 * ready, it loads the video, reports the open and may pause to show the password update screen.
 * The listener's second and state callbacks share the videoWatched flag, so the watched report is
 * sent at most once per activity instance.
 */
package br.com.renrozo.phonecorp.view.videos

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.old.util.ReportUtils
import br.com.renrozo.phonecorp.util.firebase.CrashlyticsUtil
import br.com.renrozo.phonecorp.view.BaseActivity
import br.com.renrozo.phonecorp.view.passwordupdate.PasswordUpdateActivity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class YoutubePlayerActivity : BaseActivity() {

    /**
     * Set in onCreate before initPlayer uses it; the listener callbacks read it again when the
     * player is ready.
     */
    lateinit var youTubePlayerView: YouTubePlayerView
    private var videoId = 0
    private var videoUrl: String? = null
    /**
     * Set from the intent and cleared by checkUpdatePassword, so the password screen opens at most
     * once.
     */
    var requirePasswordUpdate = false
    /**
     * Guards reportVideoWatched so that both the 30-second mark and the end of the video lead to
     * only one report.
     */
    var videoWatched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtubeplayer)
        CrashlyticsUtil.setScreen(this::class.java.name)

        youTubePlayerView = findViewById(R.id.playerView)
        // Automatic setup is turned off so that the initialize call at the end of initPlayer, with
        // its custom options, is what sets up the player.
        youTubePlayerView.enableAutomaticInitialization = false

        requirePasswordUpdate = intent.getBooleanExtra("PASSWORD_UPDATE", false)
        // Notification intents use the keys "id" and "url" or "video_url", while list intents use
        // "video_id" and "video_url".
        if (intent.hasExtra("br.com.renrozo.phonecorp.service.GcmIntentService.BUNDLE_OPEN_FROM_NOTIFICATION")) {
            videoId = intent.getIntExtra("id", 0)
            videoUrl = when {
                intent.hasExtra("url")       -> intent.getStringExtra("url")
                intent.hasExtra("video_url") -> intent.getStringExtra("video_url")
                else                         -> return
            }
            // Records that the alert was opened, using the notification's own id with 0 as the
            // default.
            ReportUtils.getsInstance(this)
                .alertOpened(intent.getIntExtra("notificationId", 0))
        } else if (intent.hasExtra("video_url")) {
            videoId = intent.getIntExtra("video_id", 0)
            videoUrl = intent.getStringExtra("video_url")
        } else {
            // Without a video URL there is nothing to play, so the screen closes at once.
            finish()
            return
        }

        initPlayer()
    }

    /**
     * The video id: the "v" parameter of a watch URL ("watch?v=abc123&t=10s" gives "abc123"),
     * else the last part of the path ("youtu.be/abc123", "embed/abc123"). Null gives "".
     */
    private fun stripUrl(url: String?): String {
        if (url != null) {
            val uri = Uri.parse(url)
            return uri.getQueryParameter("v") ?: uri.lastPathSegment ?: ""
        }
        return ""
    }

    private fun initPlayer() {
        // The view observes the activity lifecycle, so the player can follow the activity's pause
        // and destroy events.
        lifecycle.addObserver(youTubePlayerView)

        val listener: YouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // using pre-made custom ui
                val defaultPlayerUiController =
                        DefaultPlayerUiController(youTubePlayerView, youTubePlayer)
                youTubePlayerView.setCustomPlayerUi(defaultPlayerUiController.rootView)
                defaultPlayerUiController.showYouTubeButton(false)
                defaultPlayerUiController.showPlayPauseButton(true)
                // If videoUrl is null, no video is loaded, but initialization success is still
                // reported.
                videoUrl?.let {
                    youTubePlayer.loadVideo(stripUrl(it), 0f)
                }
                onInitializationSuccess(youTubePlayer)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                super.onStateChange(youTubePlayer, state)
                when(state) {
                    PlayerConstants.PlayerState.ENDED -> {
                        onVideoEnded()
                    }
                    else -> {}
                }
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                checkVideoWatched(second)
                // The watched check runs before the default handling, on every progress tick the
                // player sends.
                super.onCurrentSecond(youTubePlayer, second)
            }
        }

        // controls(0) hides the embedded player's own controls; the DefaultPlayerUiController
        // attached in onReady provides the visible UI.
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder().controls(0).build()
        youTubePlayerView.initialize(listener, options)
    }

    private fun checkUpdatePassword() {
        if (this.requirePasswordUpdate) {
            startActivity(Intent(this, PasswordUpdateActivity::class.java))
            this.requirePasswordUpdate = false
        }
    }

    /**
     * Runs once per player ready event; the open report is sent even when the password screen
     * follows.
     */
    fun onInitializationSuccess(player: YouTubePlayer) {
        reportVideoOpened()

        //Validar se precisa mostrar a tela de atualizar a senha,
        if (this.requirePasswordUpdate) {
            // Pausing stops the video from playing behind PasswordUpdateActivity.
            player.pause()
            //Chamar a tela de atualizar a senha
            checkUpdatePassword()
        }
    }

    fun checkVideoWatched(second: Float) {
        // The check is strict: 30.0 seconds does not report, but 30.5 does, and every later tick
        // is skipped because the flag is then true.
        if (second > 30 && !videoWatched) {
            reportVideoWatched()
        }
    }

    fun onVideoEnded() {
        // This covers videos shorter than 30 seconds, which never pass the check in
        // checkVideoWatched.
        if (!videoWatched) {
            reportVideoWatched()
        }
    }

    private fun reportVideoWatched() {
        // The flag is set before the background launch, so ticks that arrive while the report is
        // running do not send it again.
        videoWatched = true
        GlobalScope.launch(Dispatchers.IO) {
            ReportUtils.getsInstance(this@YoutubePlayerActivity).videoWatched(videoId)
        }
    }

    private fun reportVideoOpened() {
        GlobalScope.launch(Dispatchers.IO) {
            ReportUtils.getsInstance(this@YoutubePlayerActivity).videoOpened(videoId)
        }
    }

    override fun onDestroy() {
        videoWatched = false
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_youtubeplayer
    }
}
