/*
 * Shows the question from the poll passed in at once, then asks the repository for the results. It
 * rebuilds one inflated row per answer, or passes the repository's exception to observeError. Up
 * finishes the activity.
 */
package br.com.renrozo.phonecorp.view.polls

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.databinding.ActivityPollResultsBinding
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.repository.polls.PollsRepositoryOld
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.launch

/**
 * A poll's results (extra `poll`): each answer with its share of the votes, as the server counts
 * them now.
 */
class PollResultsActivity : BaseActivity() {
    private lateinit var binding: ActivityPollResultsBinding
    private val repository = PollsRepositoryOld()

    override fun getLayoutId(): Int = R.layout.activity_poll_results

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        title = getString(R.string.svy_results)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With no poll extra there is nothing to ask for. return finish() schedules the close and
        // leaves onCreate.
        val poll: Poll = intent.getParcelableExtra("poll") ?: return finish()
        binding.tvQuestion.text = poll.question
        lifecycleScope.launch {
            val result = repository.getResults(poll)
            // data wins. The exception is shown only when no data came back, and with neither,
            // nothing happens.
            result.data?.let(::show) ?: result.exception?.let(::observeError)
        }
    }

    private fun show(poll: Poll) {
        // Clearing first lets show run again without duplicating rows.
        binding.llResults.removeAllViews()
        poll.answers?.forEach { answer ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_poll_result, binding.llResults, false)
            row.findViewById<TextView>(R.id.tv_answer)!!.text = answer.answer
            // The percentage is multiplied by 10 and truncated, so 37.5 gives progress 375 and
            // 37.56 also gives 375.
            row.findViewById<ProgressBar>(R.id.pb_share)!!.progress = (answer.percentage * 10).toInt()
            row.findViewById<TextView>(R.id.tv_share)!!.text =
                getString(R.string.svy_share, answer.votes, answer.percentage.toString())
            binding.llResults.addView(row)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
