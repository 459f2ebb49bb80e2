/*
 * Handles user actions on news items, either by opening the detail or comment screens from a held
 * Activity or by passing on updated news data. Callers must call setActivity before any click,
 * because mActivity is lateinit. Instances built with comesFromTheFeed true also need
 * setFeedViewModel before a like event. Otherwise setMutablesLiveData must be called for like
 * updates to reach observers. The comesFromTheFeed flag is passed to the opened screens and
 * decides where like updates go.
 */
package br.com.renrozo.phonecorp.view.news.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.comment.CommentsActivity
import br.com.renrozo.phonecorp.view.news.NewsDetailsActivity
import br.com.renrozo.phonecorp.viewmodel.feed.FeedViewModel

class NewsItemListenerImpl(val comesFromTheFeed: Boolean = false) : NewsItemListener {

    lateinit var mActivity: Activity
    lateinit var mFeedViewModel: FeedViewModel

    /**
     * Set by setMutablesLiveData; while mChangedNews is null, like updates outside the feed are
     * dropped.
     */
    var mChangedNews: MutableLiveData<Intent>? = null
    var mError: MutableLiveData<PhonecorpException>? = null

    fun setActivity(activity: Activity) {
        this.mActivity = activity
    }

    fun setFeedViewModel(feedViewModel: FeedViewModel) {
        this.mFeedViewModel = feedViewModel
    }

    fun setMutablesLiveData(
        changedNews: MutableLiveData<Intent>,
        error: MutableLiveData<PhonecorpException>
    ) {
        this.mChangedNews = changedNews
        this.mError = error
    }

    /**
     * Opens the news details with request code 40, so the result comes back to mActivity's
     * onActivityResult.
     */
    override fun onItemClicked(news: News) {
        if (mActivity == null) return

        val intent = Intent(mActivity, NewsDetailsActivity::class.java)

        val bundle = Bundle()
        bundle.putInt("id", news.id)
        bundle.putBoolean("should_reload_details", false)
        bundle.putBoolean("comes_from_the feed", comesFromTheFeed)
        intent.putExtras(bundle)

        this.mActivity.startActivityForResult(intent, 40)
        this.mActivity.overridePendingTransition(R.anim.up_in, R.anim.none)

        // After starting the details screen, broadcasts a "comes_from_more" intent that marks news
        // as reloadable.
        val allNewsIntent = Intent()
        allNewsIntent.action = "comes_from_more"
        allNewsIntent.putExtra("can_reload_news", true)
        this.mActivity.sendBroadcast(allNewsIntent)
    }

    /**
     * Wraps the given share intent in the system chooser.
     */
    override fun onShareNewsItemClicked(data: Intent?) {
        val shareDialog = Intent.createChooser(data, null)
        mActivity.startActivity(shareDialog)
    }

    /**
     * Copies the parcelable news from the like event into a new Intent; if the data or its extra
     * is missing, the method returns without doing anything. Feed instances send it to the view
     * model, and other instances post it to mChangedNews, which delivers it on the main thread.
     */
    override fun onLikesNewsItemClicked(data: Intent?) {
        if (data == null) return
        if (!data.hasExtra("extra_news")) return

        val news: News = data.getParcelableExtra("extra_news") ?: return

        val newsInfo = Intent()
        val bundle = Bundle()
        bundle.putParcelable("extra_news", news)
        newsInfo.putExtras(bundle)

        if (comesFromTheFeed)
            mFeedViewModel.updateNewsCard(newsInfo)
        else
            mChangedNews?.postValue(newsInfo)
    }

    /**
     * Shows the no-connection dialog when the network is unavailable. Otherwise starts
     * CommentsActivity with request code 111 and tags the module as "noticia".
     */
    override fun onCommentsNewsItemClicked(newsId: Int, newsJson: String) {
        if (mActivity == null) return

        if (!PhonecorpApplication.isNetworkAvailable(mActivity)) {
            DialogUtils.init().showNoConnectionDialog(mActivity)
            return
        }

        val intent = Intent(mActivity, CommentsActivity::class.java)

        val bundle = Bundle()
        bundle.putInt("extra_id", newsId)
        bundle.putString("EXTRA_CONTENT", newsJson)
        bundle.putString("module_id", "noticia")
        bundle.putBoolean("comes_from_the feed", comesFromTheFeed)
        intent.putExtras(bundle)

        this.mActivity.startActivityForResult(intent, 111)

        this.mActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }
}
