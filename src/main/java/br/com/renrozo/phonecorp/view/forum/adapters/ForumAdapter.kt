/*
 * Binds paged topics and decides each row's unread state at bind time from unreadTopics and the
 * signed-in user's id. A tap on an unread row records the visit in unreadTopics and rebinds that
 * row so its state is read again, then hands the topic to the caller.
 */
package br.com.renrozo.phonecorp.view.forum.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Topic
import br.com.renrozo.phonecorp.databinding.AdapterTopicForumBinding
import br.com.renrozo.phonecorp.old.rest.models.ForumDataResponse
import br.com.renrozo.phonecorp.util.DateUtils

/**
 * The forum's topic rows: title, who started it, how many replies and when the last one came.
 * A topic with replies the user has not read (by unreadTopics, what the user had read when the
 * list was shown) is marked; opening it removes the mark.
 */
class ForumAdapter(
    private val unreadTopics: ForumDataResponse?,
    private val onClick: (Topic) -> Unit
) : PagingDataAdapter<Topic, ForumAdapter.TopicViewHolder>(DIFF) {

    /**
     * Read once when the adapter is built; 0 when no user is signed in.
     */
    private val userId = PhonecorpApplication.getInstance().loggedUser()?.id ?: 0

    class TopicViewHolder(val binding: AdapterTopicForumBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TopicViewHolder(AdapterTopicForumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = getItem(position) ?: return
        val binding = holder.binding
        val resources = binding.root.resources
        /**
         * A null unreadTopics leaves every topic read.
         */
        val unread = unreadTopics?.isUnread(topic, userId) == true
        binding.tvTitle.text = topic.title
        binding.tvTitle.setTypeface(null, if (unread) Typeface.BOLD else Typeface.NORMAL)
        /**
         * INVISIBLE rather than GONE keeps the marker's space, so the row layout does not shift
         * between read and unread.
         */
        binding.ivUnread.visibility = if (unread) View.VISIBLE else View.INVISIBLE
        /**
         * A topic with no author fills the format with an empty name.
         */
        binding.tvAuthor.text = resources.getString(R.string.forum_started_by, topic.author ?: "")
        binding.tvReplies.text = resources.getQuantityString(R.plurals.forum_replies, topic.replies, topic.replies)
        binding.tvLastReply.text = resources.getString(R.string.forum_last_reply, DateUtils.dateToFormattedString(topic.lastReply))
        binding.root.setOnClickListener {
            if (unread) {
                unreadTopics?.setVisited(topic)
                // Uses the holder's current position, not the bound one, since paging may have
                // moved the row since it was bound.
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            onClick(topic)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Topic>() {
            override fun areItemsTheSame(oldItem: Topic, newItem: Topic) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Topic, newItem: Topic) = oldItem == newItem
        }
    }
}
