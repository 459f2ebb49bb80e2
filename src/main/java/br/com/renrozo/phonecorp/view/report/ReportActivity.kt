/*
 * Base for the two report screens. Each subclass sets its layout, calls start with its toolbar and
 * title, shows what is being reported, and calls send with its report type and the typed reason.
 * send files the report through PostRepository while progress shows. On failure it shows the error
 * and stays open; on success it shows a toast and closes.
 */
package br.com.renrozo.phonecorp.view.report

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.ActivityReportContentBinding
import br.com.renrozo.phonecorp.databinding.ActivitySelectUserBinding
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.repository.post.PostRepository
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.launch

/**
 * A complaint about the post of the `post` extra, or about its author, with the reason the user
 * writes. It closes once the server has recorded it.
 */
abstract class ReportActivity : BaseActivity() {
    /**
     * Read once, lazily. Every use below allows for a missing post.
     */
    protected val post: Post? by lazy { intent.getParcelableExtra<Post>("post") }

    /**
     * Call this after the subclass has set its content view, since the toolbar comes from that
     * binding.
     */
    protected fun start(toolbar: Toolbar, title: Int) {
        setToolbar(toolbar)
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    protected fun send(type: String, reason: String) = lifecycleScope.launch {
        // Without a post, nothing is sent and no progress shows.
        val reported = post ?: return@launch
        showProgress(true)
        // Spaces are trimmed from both ends of the reason. A reason that is empty or all spaces is
        // sent as an empty string.
        val result = PostRepository(PhonecorpApplication.getDatabase()).report(reported, type, reason.trim())
        showProgress(false)
        // On failure the screen stays open with the reason typed, so the user can send again.
        result.exception?.let {
            observeError(it)
            return@launch
        }
        // Shows the server's message when it sends one; otherwise it shows the report_sent text.
        Toast.makeText(this@ReportActivity, result.data ?: getString(R.string.report_sent), Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

/** Reports the post itself: shows its text. */
class ReportContentActivity : ReportActivity() {
    override fun getLayoutId() = R.layout.activity_report_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityReportContentBinding>(this, getLayoutId())
        start(binding.toolbar, R.string.report_content)
        binding.tvReportedText.text = post?.text
        // The reason is read when the button is clicked, not when the screen is created.
        binding.btnSendReport.setOnClickListener { send(PostRepository.REPORT_CONTENT, binding.editReason.text.toString()) }
    }
}

/** Reports the post's author: shows the user reported. */
class ReportUserActivity : ReportActivity() {
    override fun getLayoutId() = R.layout.activity_select_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySelectUserBinding>(this, getLayoutId())
        start(binding.toolbar, R.string.report_user)
        binding.tvReportedUser.text = post?.author?.name
        // Both author views also get the author's id. When the post has no author, the views get
        // nulls.
        binding.tvReportedUser.setUserId(post?.author?.id)
        binding.ivReportedUser.userId = post?.author?.id
        binding.ivReportedUser.setImgUrl(post?.author?.photoUrl)
        // Same flow as the content report, but with the user report type.
        binding.btnSendReport.setOnClickListener { send(PostRepository.REPORT_USER, binding.editReason.text.toString()) }
    }
}
