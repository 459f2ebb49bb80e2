/*
 * Binds paged posts to PostViewHolder rows and gives each row the shared reaction options and the
 * three listeners passed to the constructor. Rows are matched by post id. A row is rebound when
 * its new post is no longer equal to the old one.
 */
package br.com.renrozo.phonecorp.view.post.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.post.holder.PostItemListener
import br.com.renrozo.phonecorp.view.post.holder.PostViewHolder

/**
 * The posts tab's list: one PostViewHolder row per post.
 */
class PostAdapter(
    private val listener: PostItemListener,
    private val onReactionBubbleOpen: OnReactionBubbleOpen,
    private val onReactionChanged: OnReactionChanged
) : PagingDataAdapter<Post, PostViewHolder>(DIFF_CALLBACK) {

    var reactionOptions: List<ReactionOption>? = null
        set(value) {
            field = value
            // Every row is rebound so the visible rows pick up the new options. With no items the
            // range is empty and nothing happens.
            notifyItemRangeChanged(0, itemCount)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PostViewHolder(LayoutInflater.from(parent.context).inflate(PostViewHolder.LAYOUT, parent, false))

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) =
        holder.bind(getItem(position), reactionOptions, listener, onReactionBubbleOpen, onReactionChanged)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>() {
            // The same id means the same row, so an edited post counts as a change to its existing
            // row.
            override fun areItemsTheSame(oldItem: Post, newItem: Post) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Post, newItem: Post) = oldItem == newItem
        }
    }
}
