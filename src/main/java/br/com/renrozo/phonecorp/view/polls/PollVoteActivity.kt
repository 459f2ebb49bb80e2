/*
 * Renders one radio button per answer and sends the checked answer's id as the vote. The poll
 * comes parcelled on the intent or is fetched by id. Either way, show stores it, reports it as
 * opened and draws it. After a successful vote the poll is fetched again so the result carries its
 * current state.
 */
package br.com.renrozo.phonecorp.view.polls

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.ActivityPollVoteBinding
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.old.util.ReportUtils
import br.com.renrozo.phonecorp.repository.polls.PollsRepositoryOld
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.launch

/**
 * A poll's question and answers; the one chosen is sent as the user's vote. Opened from a row
 * (extra `poll`, request 247) or from a push (extra `id`). After the vote it returns RESULT_OK with
 * the poll as the server now has it (`poll`) and echoes `comes_from_the feed`.
 */
class PollVoteActivity : BaseActivity() {
    private lateinit var binding: ActivityPollVoteBinding
    private val repository = PollsRepositoryOld()
    private var poll: Poll? = null

    override fun getLayoutId(): Int = R.layout.activity_poll_vote

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        title = getString(R.string.svy_vote_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // -1 means no answer is checked. A poll the user already voted on keeps the button off
        // whatever is checked.
        binding.rgAnswers.setOnCheckedChangeListener { _, checked -> binding.btnVote.isEnabled = checked != -1 && poll?.userVoted != true }
        binding.btnVote.setOnClickListener { vote() }

        val given: Poll? = intent.getParcelableExtra("poll")
        when {
            given != null -> show(given)
            intent.hasExtra("id") -> lifecycleScope.launch {
                // Only an open from a push reports the notification as opened, with notificationId
                // 0 when that extra is absent.
                if (intent.hasExtra(FROM_PUSH)) ReportUtils.getsInstance(this@PollVoteActivity).alertOpened(intent.getIntExtra("notificationId", 0))
                val result = repository.getPoll(intent.getIntExtra("id", 0))
                result.data?.let(::show) ?: result.exception?.let(::observeError)
            }
            else -> finish()
        }
    }

    private fun show(poll: Poll) {
        this.poll = poll
        ReportUtils.getsInstance(this).surveyOpened(poll.id)
        binding.tvQuestion.text = poll.question
        binding.rgAnswers.removeAllViews()
        poll.answers?.forEach { answer ->
            binding.rgAnswers.addView(RadioButton(this).apply {
                // Each button needs its own view id for the group to track the checked one. The
                // answer id rides in tag for vote to read.
                id = android.view.View.generateViewId()
                tag = answer.id
                text = answer.answer
                // A voted poll still lists its answers but does not let any of them be checked.
                isEnabled = poll.userVoted != true
            })
        }
        if (poll.userVoted == true) binding.btnVote.setText(R.string.svy_voted)
    }

    private fun vote() {
        val poll = poll ?: return
        // No checked button, or a tag that is not an Int, ends the vote silently.
        val answerId = findViewById<RadioButton>(binding.rgAnswers.checkedRadioButtonId)?.tag as? Int ?: return
        binding.btnVote.isEnabled = false
        showProgress(true)
        lifecycleScope.launch {
            val voted = repository.vote(answerId)
            if (voted.exception != null) {
                showProgress(false)
                binding.btnVote.isEnabled = true
                observeError(voted.exception)
                return@launch
            }
            // If the refetch returns no data, the poll passed in is marked voted in place and
            // returned, so the caller still sees the vote.
            val updated = repository.getPoll(poll.id).data ?: poll.apply { userVoted = true }
            setResult(RESULT_OK, Intent()
                .putExtra("poll", updated)
                .putExtra("comes_from_the feed", intent.getBooleanExtra("comes_from_the feed", false)))
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /** The request code the hosts route to the polls tab (or the feed). */
        const val REQUEST = 247
        private const val FROM_PUSH = "br.com.renrozo.phonecorp.service.GcmIntentService.BUNDLE_OPEN_FROM_NOTIFICATION"
    }
}
