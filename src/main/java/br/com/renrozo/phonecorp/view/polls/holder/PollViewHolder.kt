/*
 * Fills one poll row: question, date, highlight tag, vote and results buttons, and the reactions
 * panel with its comment count. bind stores the poll in a field and wires click listeners that
 * read that field when clicked, so they act on whichever poll was bound last. The adapter also
 * calls bindComments by itself for comment payloads, and it keeps the stored poll's count in step
 * with the panel. User actions go out through PollItemListener, and reaction events go out through
 * the callbacks given to bind.
 */
package br.com.renrozo.phonecorp.view.polls.holder

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.util.DateUtils
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.components.ReactionsPanel
import br.com.renrozo.phonecorp.view.components.ReactionsWrapper
import br.com.renrozo.phonecorp.view.feed.adapter.FeedAdapter
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.view.View

class PollViewHolder(itemView: View) : FeedAdapter.FeedViewHolder(itemView) {
    /**
     * Set by each non-null bind; bindComments checks isInitialized because the adapter may call it
     * before any bind.
     */
    private lateinit var poll: Poll
    /**
     * A null poll returns at once, leaving the views as the previous bind set them.
     */
    fun bind(p: Poll?, reactionOptions: List<ReactionOption>?, listener: PollItemListener, onReactionBubbleOpen: OnReactionBubbleOpen, onReactionChanged: OnReactionChanged) {
        p?.let {
            poll = it
            itemView.findViewById<TextView>(R.id.tv_question).text = poll.question
            itemView.findViewById<AppCompatTextView>(R.id.tv_date).text = DateUtils.dateToFormattedString(poll.date)
            poll.let {
                itemView.findViewById<TextView>(R.id.tv_highlighted).visibility =
                    if (it.highlighted) View.VISIBLE else View.GONE
            }
            // A null userVoted or showResults, as feed polls may have, counts as false.
            if (poll.userVoted == true) {
                // A disabled button takes no clicks, so a listener left from an earlier unvoted
                // bind is not fired.
                itemView.findViewById<MaterialButton>(R.id.btn_vote).alpha = 0.5f
                itemView.findViewById<MaterialButton>(R.id.btn_vote).isEnabled = false
                itemView.findViewById<MaterialButton>(R.id.btn_vote).text = itemView.resources.getString(R.string.svy_voted)
            } else {
                itemView.findViewById<MaterialButton>(R.id.btn_vote).alpha = 1.0f
                itemView.findViewById<MaterialButton>(R.id.btn_vote).isEnabled = true
                itemView.findViewById<MaterialButton>(R.id.btn_vote).text = itemView.resources.getString(R.string.svy_vote)
                itemView.findViewById<MaterialButton>(R.id.btn_vote).setOnClickListener {
                    listener.onVoteClick(poll)
                }
            }
            if (poll.showResults == true) {
                itemView.findViewById<MaterialButton>(R.id.btn_results).alpha = 1.0f
                itemView.findViewById<MaterialButton>(R.id.btn_results).isEnabled = true
                itemView.findViewById<MaterialButton>(R.id.btn_results).setOnClickListener {
                    listener.onShowResultsClick(poll)
                }
            } else {
                itemView.findViewById<MaterialButton>(R.id.btn_results).alpha = 0.5f
                itemView.findViewById<MaterialButton>(R.id.btn_results).isEnabled = false
                // Unlike the vote button, the disabled state here also clears the listener.
                itemView.findViewById<MaterialButton>(R.id.btn_results).setOnClickListener(null)
            }
            // Null comment and reaction totals become 0. topReactions is copied into a new mutable
            // list, so changes made to the wrapper's list do not reach poll.topReactions.
            bindReactionData(
                ReactionsWrapper(
                    poll.id,
                    "enquetes",
                    poll.topReactions.toMutableList(),
                    poll.comments ?: 0,
                    poll.userReacted,
                    reactionOptions,
                    poll.totalReactions ?: 0
                ),
                onReactionBubbleOpen,
                onReactionChanged
            )
            bindComments(poll.comments ?: 0)

            // The extras carry the poll as JSON plus its id and comment count, all read from the
            // stored poll at click time rather than at bind time.
            itemView.findViewById<ReactionsPanel>(R.id.reactions_panel).addOnClickCommentListener {
                listener.onCommentsClicked(
                    Intent().apply {
                        putExtras(Bundle().apply {
                            putString("EXTRA_CONTENT",
                                    Gson().toJson(poll, object : TypeToken<Poll>() {}.type))
                            putInt("poll_id", poll.id)
                            putInt("poll_comments", poll.comments ?: 0)
                        })
                    }
                )
            }
        }
    }
    /**
     * Every bind passes the new data and both callbacks to the same panel.
     */
    private fun bindReactionData(reactionsWrapper: ReactionsWrapper, onReactionBubbleOpen: OnReactionBubbleOpen, onReactionChanged: OnReactionChanged) {
        itemView.findViewById<ReactionsPanel>(R.id.reactions_panel).setReactionData(reactionsWrapper)
        itemView.findViewById<ReactionsPanel>(R.id.reactions_panel).addOnReactionOptionsListener(onReactionBubbleOpen)
        itemView.findViewById<ReactionsPanel>(R.id.reactions_panel).addOnReactionChangedListener(onReactionChanged)
    }
    /**
     * Example: when the adapter passes 5, both the stored poll and the panel show 5, so a later
     * comment click sends 5 in "poll_comments".
     */
    fun bindComments(comments: Int) {
        if (this::poll.isInitialized) poll.comments = comments
        itemView.findViewById<ReactionsPanel>(R.id.reactions_panel).updateCommentNumber(comments)
    }
    companion object {
        /**
         * The adapter's onCreateViewHolder inflates this layout for every row.
         */
        @LayoutRes
        const val LAYOUT: Int = R.layout.item_poll
    }
}
