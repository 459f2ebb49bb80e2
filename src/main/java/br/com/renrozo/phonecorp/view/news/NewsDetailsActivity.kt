/*
 * Shows one news item through NewsDetailsViewModel. onCreate binds the layout and observes the
 * view model's details fields, each feeding one view, and only then calls vm.init with the
 * intent's extras. showReactions fills the reactions panel whenever the news id or the reaction
 * options change, and reaction changes from the panel are written back into vm.news. The comments
 * screen opens for a result, and its qty goes to the view model. finish builds the activity's
 * result from vm.news.
 */
package br.com.renrozo.phonecorp.view.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.databinding.ActivityNewsDetailsBinding
import br.com.renrozo.phonecorp.models.News
import br.com.renrozo.phonecorp.old.util.ReportUtils
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.util.ResourceUtils
import br.com.renrozo.phonecorp.view.BaseActivity
import br.com.renrozo.phonecorp.view.comment.CommentsActivity
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.components.ReactionsWrapper
import br.com.renrozo.phonecorp.viewmodel.news.NewsDetailsViewModel
import com.google.gson.Gson

/**
 * One news item: title, date, photo with its caption, the body in a WebView, and its reactions
 * and comments. Opened from a list (extra `id`, from the cache, then the server) or a push. Its
 * result gives the news as it now is (`extra_news`), or `extra_id` and `qty` when it never
 * loaded, and echoes `comes_from_the feed`.
 */
class NewsDetailsActivity : BaseActivity(), OnReactionChanged {
    private lateinit var binding: ActivityNewsDetailsBinding
    private lateinit var vm: NewsDetailsViewModel
    /**
     * Limits the open report to once per activity instance, since showReactions runs on every
     * newsId or options change.
     */
    private var reported = false

    override fun getLayoutId(): Int = R.layout.activity_news_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        vm = ViewModelProvider(this)[NewsDetailsViewModel::class.java]
        binding.vm = vm
        binding.lifecycleOwner = this
        setToolbar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.tvTitle.setText(R.string.news_details_title)
        binding.ivIcon.contentDescription = getString(R.string.close)
        binding.ivIcon.setOnClickListener { finish() }

        binding.reactionsPanel.addOnReactionChangedListener(this)
        binding.reactionsPanel.addOnClickCommentListener { openComments() }
        vm.details.body.observe(this) {
            // The body is HTML text, loaded as data with no base URL.
            binding.textBody.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }
        vm.details.photoUrl.observe(this) { url ->
            binding.containerImage.visibility = if (url == null) View.GONE else View.VISIBLE
            url?.let { ResourceUtils.setImageFeed(Uri.parse(it), binding.ivNewsImage) }
        }
        // Both observers call the same method because the panel needs the news and the options;
        // showReactions returns early until vm.news is set.
        vm.details.newsId.observe(this) { showReactions() }
        vm.reactionOptions.observe(this) { showReactions() }
        vm.details.commentText.observe(this) { binding.reactionsPanel.updateCommentNumber(it) }
        vm.details.share.observe(this) { share ->
            binding.reactionsPanel.addOnClickShareListener(if (share.isNullOrEmpty()) null else View.OnClickListener {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, share).setType("text/plain"), null))
            })
        }
        vm.error.observe(this) { it?.let(::observeError) }

        // Only a fresh start runs init; after recreation the view model from ViewModelProvider
        // still holds its state. A null from init closes the screen, and finish still sets a
        // result.
        if (savedInstanceState == null && vm.init(intent.extras) == null) finish()
    }

    private fun showReactions() {
        // Nothing is shown before the news has loaded.
        val news = vm.news ?: return
        if (!reported) {
            reported = true
            ReportUtils.getsInstance(this).newsOpened(news.id)
        }
        binding.reactionsPanel.setReactionData(ReactionsWrapper(news.id, "noticias", news.topReactions.toMutableList(),
            news.comments, news.userReacted, vm.reactionOptions.value, news.totalReactions))
    }

    private fun openComments() {
        val news: News = vm.news ?: return
        // Without a network the dialog shows and the comments screen does not open.
        if (!PhonecorpApplication.isNetworkAvailable(this)) {
            DialogUtils.init().showNoConnectionDialog(this)
            return
        }
        startActivityForResult(Intent(this, CommentsActivity::class.java)
            .putExtra("extra_id", news.id)
            .putExtra("EXTRA_CONTENT", Gson().toJson(news))
            .putExtra("module_id", "noticia")
            .putExtra("comes_from_the feed", vm.comesFromTheFeed()), COMMENTS)
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No result data or no qty reads as 0, and 0 changes nothing.
        val added = data?.getIntExtra("qty", 0) ?: 0
        // Two comments added come back as qty 2, so setQtyNewComments(2).
        if (requestCode == COMMENTS && added != 0) vm.setQtyNewComments(added)
    }

    override fun onReactionChanged(reaction: Reaction?, topReactions: List<ReactionCount>, itemId: Int, totalReactions: Int) {
        // The held news is changed in place, so finish returns the new reactions in extra_news.
        vm.news?.let {
            it.userReacted = reaction
            it.topReactions = topReactions
            it.totalReactions = totalReactions
        }
    }

    override fun finish() {
        // Both the close icon and a failed init go through here, so the caller always gets a
        // result.
        val result = Intent().putExtra("comes_from_the feed", vm.comesFromTheFeed())
        val news = vm.news
        if (news != null) result.putExtra("extra_news", news)
        else result.putExtra("extra_id", intent.getIntExtra("id", 0)).putExtra("qty", 0)
        setResult(RESULT_OK, result)
        super.finish()
    }

    companion object {
        /**
         * The request code that onActivityResult matches for the comments result.
         */
        private const val COMMENTS = 111
    }
}
