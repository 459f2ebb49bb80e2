/*
 * Validates the title and message, then posts them through the forum repository in a coroutine
 * tied to the activity's lifecycle. On success it returns RESULT_OK and closes; on a
 * PhonecorpException it re-enables the button and passes the error to observeError.
 */
package br.com.renrozo.phonecorp.view.forum

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.databinding.ActivityTopicCreateBinding
import br.com.renrozo.phonecorp.repository.forum.ForumRepository
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.launch

/**
 * A new forum topic: its title and first message. Once the server has it, the screen closes and
 * the forum's list reloads with it.
 */
class CreateTopicActivity : BaseActivity() {
    private lateinit var binding: ActivityTopicCreateBinding

    override fun getLayoutId(): Int = R.layout.activity_topic_create

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        title = getString(R.string.forum_new_topic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.btnCreate.setOnClickListener { create() }
    }

    private fun create() {
        val title = binding.etTitle.text.toString().trim()
        val text = binding.etMessage.text.toString().trim()
        // Both fields are checked before returning, so an empty title and an empty message are
        // flagged together.
        if (title.isEmpty()) binding.etTitle.error = getString(R.string.forum_required)
        if (text.isEmpty()) binding.etMessage.error = getString(R.string.forum_required)
        if (title.isEmpty() || text.isEmpty()) return

        // Disabled while the request runs so a second tap does not send the topic again.
        binding.btnCreate.isEnabled = false
        lifecycleScope.launch {
            try {
                ForumRepository().createTopic(title, text)
                // Set before finish so the result reaches the screen that started this one.
                setResult(RESULT_OK)
                finish()
            } catch (e: PhonecorpException) {
                binding.btnCreate.isEnabled = true
                observeError(e)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
