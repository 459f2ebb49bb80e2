package br.com.renrozo.phonecorp.view.videos

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.MediaController
import android.widget.VideoView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.old.util.ReportUtils
import br.com.renrozo.phonecorp.util.firebase.CrashlyticsUtil
import br.com.renrozo.phonecorp.view.BaseActivity
import br.com.renrozo.phonecorp.view.passwordupdate.PasswordUpdateActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Plays a video that is not on YouTube with the platform's player. It reads the same extras as
 * YoutubePlayerActivity (a list gives `video_id` and `video_url`, a push `id`, `url` or
 * `video_url` and `notificationId`) and reports the video opened once it is ready, and watched
 * past 30 seconds or at its end.
 */
class VideoPlayerActivity : BaseActivity() {
    private lateinit var videoView: VideoView
    private var videoId = 0
    private var requirePasswordUpdate = false
    private var videoWatched = false
    private val handler = Handler(Looper.getMainLooper())
    private val progressCheck = object : Runnable {
        override fun run() {
            if (videoView.currentPosition > 30_000) reportVideoWatched()
            if (!videoWatched) handler.postDelayed(this, 1000)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_video_player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        CrashlyticsUtil.setScreen(this::class.java.name)
        videoView = findViewById(R.id.video_view)!!

        requirePasswordUpdate = intent.getBooleanExtra("PASSWORD_UPDATE", false)
        val videoUrl: String?
        if (intent.hasExtra("br.com.renrozo.phonecorp.service.GcmIntentService.BUNDLE_OPEN_FROM_NOTIFICATION")) {
            videoId = intent.getIntExtra("id", 0)
            videoUrl = intent.getStringExtra("url") ?: intent.getStringExtra("video_url")
            ReportUtils.getsInstance(this).alertOpened(intent.getIntExtra("notificationId", 0))
        } else {
            videoId = intent.getIntExtra("video_id", 0)
            videoUrl = intent.getStringExtra("video_url")
        }
        if (videoUrl == null) {
            // Without a URL there is nothing to play.
            finish()
            return
        }

        val controller = MediaController(this)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        videoView.setOnPreparedListener { onPrepared() }
        videoView.setOnCompletionListener { reportVideoWatched() }
        videoView.setVideoURI(Uri.parse(videoUrl))
        videoView.start()
    }

    private fun onPrepared() {
        GlobalScope.launch(Dispatchers.IO) { ReportUtils.getsInstance(this@VideoPlayerActivity).videoOpened(videoId) }
        handler.post(progressCheck)
        if (requirePasswordUpdate) {
            // The video waits behind the password screen, which opens once.
            videoView.pause()
            requirePasswordUpdate = false
            startActivity(Intent(this, PasswordUpdateActivity::class.java))
        }
    }

    private fun reportVideoWatched() {
        if (videoWatched) return
        videoWatched = true
        GlobalScope.launch(Dispatchers.IO) { ReportUtils.getsInstance(this@VideoPlayerActivity).videoWatched(videoId) }
    }

    override fun onDestroy() {
        handler.removeCallbacks(progressCheck)
        super.onDestroy()
    }
}
