/*
 * Shows a paged list of polls and patches single rows when results come back from other screens,
 * without reloading pages. updateVoted and updateItem read a Poll or poll id from an Intent and
 * change the matching snapshot object in place. They then write it to the local database through
 * save and call notifyItemChanged with a payload code, so the partial onBindViewHolder redraws
 * only what changed. The adapter passes itself to each holder as the reaction callback and hands
 * one shared reactionOptions list to every bind.
 */
package br.com.renrozo.phonecorp.view.polls.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.models.Poll
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.polls.holder.PollItemListener
import br.com.renrozo.phonecorp.view.polls.holder.PollViewHolder
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PollAdapter(
    diffCallback: DiffUtil.ItemCallback<Poll>,
    val listener: PollItemListener,
    val onReactionBubbleOpen: OnReactionBubbleOpen,
    val onReactionChanged: OnReactionChanged
) : PagingDataAdapter<Poll, RecyclerView.ViewHolder>(diffCallback), OnReactionChanged {
    /**
     * Holds only the subscription from the most recent save; each save overwrites it, so dispose
     * can cancel at most that one.
     */
    private var disposable: Disposable? = null
    /**
     * Each bound holder is added once; nothing here removes entries.
     */
    val viewHolders: MutableList<PollViewHolder> = ArrayList()
    /**
     * Null until the first updateReactionOptions call, and holders bound before then receive null.
     */
    var reactionOptions: List<ReactionOption>? = null
    /**
     * Returns unchanged when the "poll" extra is missing or unreadable; otherwise only the first
     * item with the same id is updated, in place, so later getItem calls see the copied fields.
     */
    fun updateVoted(data: Intent) {
        if (!data.hasExtra("poll")) return
        val poll = data.getParcelableExtra<Poll>("poll") ?: return
        val items = snapshot().items.toMutableList()
        for (pollItem:Poll? in items) {
            if (poll != null && pollItem != null && pollItem.id == poll.id) {
                pollItem.apply {
                    userVoted = poll.userVoted
                    comments = poll.comments
                    totalReactions = poll.totalReactions
                    userLiked = poll.userLiked
                    answers = poll.answers
                    showResults = poll.showResults
                }
                save(pollItem)
                // VOTED makes the partial bind run a full bind, because both buttons depend on the
                // fields copied above.
                notifyItemChanged(items.indexOf(pollItem), VOTED)
                break
            }
        }
    }
    /**
     * Takes the poll from the "poll" extra, or else clones the snapshot item whose id equals
     * "extra_id". The clone matters because the "qty" step edits poll, and editing the snapshot
     * object itself would make commentsChanged always false.
     */
    fun updateItem(data: Intent) {
        val items = snapshot().items.toMutableList()
        val poll = if (data.hasExtra("poll")) {
            data.getParcelableExtra<Poll>("poll")
        } else if (data.hasExtra("extra_id")) {
            val pollId: Int = data.getIntExtra("extra_id", 0)
            val intentPoll: Poll? = items.firstOrNull { poll ->
                poll != null && poll.id == pollId
            }
            if (intentPoll != null) {
                try {
                    intentPoll.clone()
                } catch (e: CloneNotSupportedException) {
                    Timber.e(e)
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (poll == null) {
            return
        }
        for (pollItem:Poll? in items) {
            if (pollItem != null && pollItem.id == poll.id) {
                // userLiked is never copied, so this comparison only selects the payload.
                val change = if (pollItem.userLiked != poll.userLiked) LIKE_CHANGED else null
                poll.apply {
                    // Example: the item has 3 comments and qty is 2, so poll.comments becomes 5,
                    // commentsChanged is true and the row gets COMMENT_CHANGED; a null count stays
                    // null.
                    if (data.hasExtra("qty")) {
                        comments = comments?.plus(data.getIntExtra("qty", 0))
                    }
                }
                val commentsChanged = data.hasExtra("qty") && pollItem.comments != poll.comments
                pollItem.apply {
                    comments = poll.comments
                    topReactions = poll.topReactions
                    userReacted = poll.userReacted
                }
                save(pollItem)
                // COMMENT_CHANGED wins over LIKE_CHANGED; a null payload makes RecyclerView run
                // the full onBindViewHolder.
                notifyItemChanged(items.indexOf(pollItem), if (commentsChanged) COMMENT_CHANGED else change)
                break
            }
        }
    }
    /**
     * The first call only stores the list without redrawing; later calls redraw every row only
     * when the new list differs by element equality.
     */
    fun updateReactionOptions(reactionOptions: List<ReactionOption>) {
        if (this.reactionOptions == null) {
            this.reactionOptions = reactionOptions
            return
        }
        if (this.reactionOptions != reactionOptions) {
            this.reactionOptions = reactionOptions
            notifyDataSetChanged()
        }
    }
    fun dispose() {
        if (disposable != null && disposable!!.isDisposed.not()) {
            disposable!!.dispose()
            disposable = null
        }
    }
    // Stores the updated poll in the local database on an IO thread
    private fun save(poll: Poll) {
        disposable = Single.create<Poll> { poll.apply { PhonecorpApplication.getDatabase().pollsDAO().insert(poll) } }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(PollViewHolder.LAYOUT, viewGroup, false)
        return PollViewHolder(view)
    }
    /**
     * Holders call this through their reaction panels. It changes every snapshot item with itemId
     * in place and forwards the event once per match, but neither saves nor notifies.
     */
    override fun onReactionChanged(
        reaction: Reaction?,
        topReactions: List<ReactionCount>,
        itemId: Int,
        totalReactions: Int
    ) {
        val items = snapshot().items.toMutableList()
        for (poll in items) {
            if (poll.id == itemId) {
                poll.apply {
                    userReacted = reaction
                    this.topReactions = topReactions
                    this.totalReactions = totalReactions
                }
                onReactionChanged.onReactionChanged(reaction, topReactions, itemId, totalReactions)
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val poll = getItem(position)
        (holder as PollViewHolder).bind(poll, reactionOptions, listener, onReactionBubbleOpen, this)
        if (holder !in viewHolders) viewHolders.add(holder)
    }

    /**
     * Only the first payload is read, and it must be an Int; empty payloads or other holder types
     * fall back to the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder !is PollViewHolder) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val poll = getItem(position)
            if (poll != null) {
                when (payloads[0] as Int) {
                    COMMENT_CHANGED -> {
                        // The count must be non-null here.
                        holder.bindComments(poll.comments!!)
                    }
                    VOTED -> {
                        holder.bind(poll, reactionOptions, listener, onReactionBubbleOpen, this)
                    }
                    LIKE_CHANGED -> {
                    }
                }
            }
            if (holder !in viewHolders) viewHolders.add(holder)
        }
    }

    /**
     * Payload codes passed to notifyItemChanged and read back in the partial onBindViewHolder.
     */
    companion object {
        const val COMMENT_CHANGED = 1
        const val LIKE_CHANGED: Int = 2
        const val VOTED: Int = 3
    }
}
