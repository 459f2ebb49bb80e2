/*
 * Handles user actions on video list items: playing a video, sharing, opening comments and passing
 * back like changes. setActivity must be called before any click method, because each one uses
 * mActivity. setFeedViewModel is needed when comesFromTheFeed is true, and setMutablesLiveData is
 * needed otherwise. Like results go either to the feed view model or to the changed-video
 * LiveData, depending on where the list is shown.
 */
package br.com.renrozo.phonecorp.view.videos.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Video
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.comment.CommentsActivity
import br.com.renrozo.phonecorp.view.videos.VideoPlayerActivity
import br.com.renrozo.phonecorp.view.videos.YoutubePlayerActivity
import br.com.renrozo.phonecorp.viewmodel.feed.FeedViewModel

class VideoItemListenerImpl(val comesFromTheFeed: Boolean = false) : VideoItemListener {
    lateinit var mActivity: Activity
    /**
     * Null until setMutablesLiveData is called; until then, posts made through the safe call are
     * dropped.
     */
    var mChangedVideo: MutableLiveData<Intent>? = null
    var mError: MutableLiveData<PhonecorpException>? = null
    lateinit var mFeedViewModel: FeedViewModel

    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    fun setFeedViewModel(feedViewModel: FeedViewModel) {
        mFeedViewModel = feedViewModel
    }

    fun setMutablesLiveData(changedVideo: MutableLiveData<Intent>, error: MutableLiveData<PhonecorpException>) {
        this.mChangedVideo = changedVideo
        this.mError = error
    }

    override fun onItemClicked(video: Video) {
        // When there is no network, the click does nothing and no dialog is shown.
        if (PhonecorpApplication.isNetworkAvailable(PhonecorpApplication.getInstance())) {
            val bundle = Bundle()
            // These keys match the non-notification branch of YoutubePlayerActivity.onCreate.
            bundle.putSerializable("video_id", video.id)
            bundle.putSerializable("video_url", video.url)
            val playerClass: Class<*> =
                    if (video.url.contains("youtube.com") || video.url.contains("youtu.be")) {
                        YoutubePlayerActivity::class.java
                    } else {
                        VideoPlayerActivity::class.java
                    }
            val intent = Intent(mActivity, playerClass).putExtras(bundle)
            mActivity.startActivity(intent)
        }
    }

    override fun onShareVideosItemClicked(data: Intent?) {
        val intent =
                Intent.createChooser(data, null)
        mActivity.startActivity(intent)
    }

    override fun onCommentsVideoItemClicked(videoId: Int, videoJson: String) {
        if (mActivity == null) return

        if (!PhonecorpApplication.isNetworkAvailable(mActivity)) {
            DialogUtils.init().showNoConnectionDialog(mActivity)
            return
        }

        val intent = Intent(mActivity, CommentsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("extra_id", videoId)
        bundle.putString("EXTRA_CONTENT", videoJson)
        bundle.putString("module_id", "video")
        //Se veio do feed
        bundle.putBoolean("comes_from_the feed", comesFromTheFeed)
        intent.putExtras(bundle)

        // start the activity for result.
        mActivity.startActivityForResult(intent, 111)

        // apply custom animation transition for comments.
        mActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    override fun onLikesVideoItemClicked(data: Intent?) {
        if (data == null) return
        if (!data.hasExtra("video")) return

        // A missing or unreadable "video" extra ends the call quietly, the same as null data.
        val video = data.getParcelableExtra<Video>("video") ?: return

        // A new intent carrying only the video is built, so no other extras from the result are
        // passed on.
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("video", video)
        intent.putExtras(bundle)

        if (comesFromTheFeed) {
            mFeedViewModel.updateVideoCard(intent)
        } else {
            // postValue lets this run from any thread; observers receive the latest value on the
            // main thread.
            mChangedVideo?.postValue(intent)
        }
    }
}
