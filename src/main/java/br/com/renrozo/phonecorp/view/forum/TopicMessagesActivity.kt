/*
 * Loads the topic from the forum repository on start, sets the title and fills a message list that
 * the inner adapter reads directly. Replies go to the server and the message it returns is
 * appended to the end of that list. Both calls run in the activity's lifecycle scope and report a
 * PhonecorpException through observeError.
 */
package br.com.renrozo.phonecorp.view.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.data.domain.TopicMessage
import br.com.renrozo.phonecorp.databinding.ActivityTopicMessagesBinding
import br.com.renrozo.phonecorp.databinding.AdapterTopicMessageBinding
import br.com.renrozo.phonecorp.repository.forum.ForumRepository
import br.com.renrozo.phonecorp.util.DateUtils
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.launch

/**
 * A forum topic (extra `extra_topic`, its id): its messages, oldest first, and a field to reply.
 */
class TopicMessagesActivity : BaseActivity() {
    private val repository = ForumRepository()
    /**
     * Shared with MessagesAdapter, which keeps no copy of its own; every change here must be
     * followed by a notify call.
     */
    private val messages = mutableListOf<TopicMessage>()
    private lateinit var binding: ActivityTopicMessagesBinding
    private var topicId = 0

    override fun getLayoutId(): Int = R.layout.activity_topic_messages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        setToolbar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra yields topic id 0.
        topicId = intent.getIntExtra(EXTRA_TOPIC, 0)
        binding.rvMessages.adapter = MessagesAdapter()
        binding.btnSend.setOnClickListener {
            val text = binding.etReply.text.toString().trim()
            if (text.isNotEmpty()) reply(text)
        }
        load()
    }

    private fun load() = lifecycleScope.launch {
        try {
            val topic = repository.getTopic(topicId)
            title = topic.title
            messages.clear()
            // A topic with null messages shows an empty list.
            messages.addAll(topic.messages.orEmpty())
            binding.rvMessages.adapter?.notifyDataSetChanged()
        } catch (e: PhonecorpException) {
            observeError(e)
        }
    }

    private fun reply(text: String) = lifecycleScope.launch {
        binding.btnSend.isEnabled = false
        try {
            // Appended at the end to keep oldest first; e.g. with 5 messages the reply lands at
            // index 5, which is then inserted and scrolled to.
            messages.add(repository.reply(topicId, text))
            binding.rvMessages.adapter?.notifyItemInserted(messages.size - 1)
            binding.rvMessages.scrollToPosition(messages.size - 1)
            // The field is cleared only on success, so a failed reply keeps its text to try again.
            binding.etReply.text.clear()
        } catch (e: PhonecorpException) {
            observeError(e)
        } finally {
            // Re-enabled in finally so the button comes back after success or a PhonecorpException
            // alike.
            binding.btnSend.isEnabled = true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Inner so it can read the activity's message list.
     */
    private inner class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.Holder>() {
        inner class Holder(val binding: AdapterTopicMessageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(AdapterTopicMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = messages.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val message = messages[position]
            holder.binding.tvAuthor.text = message.author
            holder.binding.tvMessage.text = message.text
            holder.binding.tvDate.text = DateUtils.dateToFormattedString(message.date)
        }
    }

    companion object {
        const val EXTRA_TOPIC = "extra_topic"
    }
}
