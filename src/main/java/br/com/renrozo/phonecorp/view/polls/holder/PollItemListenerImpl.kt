package br.com.renrozo.phonecorp.view.polls.holder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.comment.CommentsActivity
import br.com.renrozo.phonecorp.view.polls.PollResultsActivity
import br.com.renrozo.phonecorp.view.polls.PollVoteActivity
import br.com.renrozo.phonecorp.viewmodel.feed.FeedViewModel

/**
 * What a poll row does, in the shape of NewsItemListenerImpl: vote (PollVoteActivity, request 247),
 * see the results, pass a like on, open the comments (request 111). comesFromTheFeed tells the
 * screens it opens, and sends like updates to mFeedViewModel instead of mChangedPoll.
 */
class PollItemListenerImpl(val comesFromTheFeed: Boolean = false) : PollItemListener {

    /** Must be set through setActivity before any click. */
    lateinit var mActivity: Activity
    lateinit var mFeedViewModel: FeedViewModel

    var mChangedPoll: MutableLiveData<Intent>? = null
    var mError: MutableLiveData<PhonecorpException>? = null

    fun setActivity(activity: Activity) {
        this.mActivity = activity
    }

    fun setFeedViewModel(feedViewModel: FeedViewModel) {
        this.mFeedViewModel = feedViewModel
    }

    fun setMutablesLiveData(changedPoll: MutableLiveData<Intent>, error: MutableLiveData<PhonecorpException>) {
        this.mChangedPoll = changedPoll
        this.mError = error
    }

    override fun onVoteClick(poll: Poll) {
        if (!online()) return
        val intent = Intent(mActivity, PollVoteActivity::class.java)
            .putExtra("poll", poll)
            .putExtra("comes_from_the feed", comesFromTheFeed)
        mActivity.startActivityForResult(intent, PollVoteActivity.REQUEST)
        mActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    override fun onShowResultsClick(poll: Poll) {
        if (!online()) return
        mActivity.startActivity(Intent(mActivity, PollResultsActivity::class.java).putExtra("poll", poll))
        mActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    override fun onLikesClicked(data: Intent?) {
        val poll: Poll = data?.getParcelableExtra("poll") ?: return
        val pollInfo = Intent().putExtra("poll", poll)
        if (comesFromTheFeed) mFeedViewModel.updatePollCard(pollInfo)
        else mChangedPoll?.postValue(pollInfo)
    }

    /** The row's "poll_id" and "EXTRA_CONTENT" become the keys the comments screen reads. */
    override fun onCommentsClicked(data: Intent?) {
        data ?: return
        if (!online()) return
        val bundle = Bundle()
        bundle.putInt("extra_id", data.getIntExtra("poll_id", 0))
        bundle.putString("EXTRA_CONTENT", data.getStringExtra("EXTRA_CONTENT"))
        bundle.putString("module_id", "enquete")
        bundle.putBoolean("comes_from_the feed", comesFromTheFeed)
        mActivity.startActivityForResult(Intent(mActivity, CommentsActivity::class.java).putExtras(bundle), 111)
        mActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    /** Without a network a dialog says so and nothing opens. */
    private fun online(): Boolean {
        if (PhonecorpApplication.isNetworkAvailable(mActivity)) return true
        DialogUtils.init().showNoConnectionDialog(mActivity)
        return false
    }
}
