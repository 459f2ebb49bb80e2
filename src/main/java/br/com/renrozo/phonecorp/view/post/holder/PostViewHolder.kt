/*
 * Binds one post into a RecyclerView row: the author header and date, the body text, the reaction
 * panel and the comment count. It also wires taps back to a PostItemListener, or to
 * PostDetailsActivity for long texts. bind is the entry point for each (re)bind and runs bindText,
 * bindReactionData and bindComments in that order. The overflow icon opens one of two bottom
 * sheets, chosen by whether the session user wrote the post or is an admin. Both sheets first
 * check for a network connection. Every click handler captures the post from the latest bind call.
 */
package br.com.renrozo.phonecorp.view.post.holder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.old.util.UserSession
import br.com.renrozo.phonecorp.services.PreferenceManager
import br.com.renrozo.phonecorp.util.DateUtils
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.components.OnReactionBubbleOpen
import br.com.renrozo.phonecorp.view.components.OnReactionChanged
import br.com.renrozo.phonecorp.view.components.ReactionsWrapper
import br.com.renrozo.phonecorp.view.post.PostDetailsActivity

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.item_post.view.*

class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // LAYOUT is the row layout whose views this holder reads through the synthetic accessors, and
    // TYPE is the view-type value 0.
    companion object {
        /**
         * JvmField exposes LAYOUT as a plain static field to Java callers instead of through a
         * getter.
         */
        @JvmField
        val LAYOUT = R.layout.item_post
        const val TYPE = 0
    }

    // A null post leaves the row untouched, so a recycled view keeps what it last showed. The
    // header and overflow menu are bound only when the post has an author.
    fun bind(post: Post?, reactionOptions: List<ReactionOption>?, listener: PostItemListener, onReactionBubbleOpen: OnReactionBubbleOpen, onReactionChanged: OnReactionChanged) {
        post?.let {
            if (it.author != null) {
                itemView.tv_author.text = it.author?.name
                itemView.tv_author.setUserId(it.author?.id)
                // The last update time wins over the creation date whenever it is present.
                itemView.tv_date.text = DateUtils.dateToFormattedString(it.lastUpdate ?: it.date)
                itemView.iv_author.userId = it.author?.id
                itemView.iv_author.setImgUrl(it.author?.photoUrl)
                itemView.iv_author.requestLayout()

                // Own posts and admins get the edit/remove menu; everyone else gets the report menu
                if (post.author?.id == UserSession.getInstance(itemView.context).restoreUser().id || UserSession.getInstance(itemView.context).restoreUser().admin) {
                    itemView.iv_more.visibility = View.VISIBLE
                    itemView.iv_more.setOnClickListener {
                        if (!PhonecorpApplication.isNetworkAvailable()) {
                            DialogUtils.init().showNoConnectionDialog(itemView.context)
                            return@setOnClickListener
                        }

                        createMoreDialog(post, listener)
                    }
                } else {
                    itemView.iv_more.visibility = View.VISIBLE
                    itemView.iv_more.setOnClickListener {
                        if (!PhonecorpApplication.isNetworkAvailable()) {
                            DialogUtils.init().showNoConnectionDialog(itemView.context)
                            return@setOnClickListener
                        }
                        createReportDialog(post, listener)
                    }
                }
            }
            bindText(it)
            // Copied into a local so it can be cleared below without changing the post itself.
            var userReacted: Reaction? = it.userReacted

            // With reactions turned off in preferences, a liked post is shown as a plain like. The
            // reaction is dropped from the wrapper so the panel does not also show it.
            if (!PreferenceManager.getReactionsEnabled() && it.userLiked) {
                itemView.reactions_panel.setLiked(true)
                userReacted = null
            }

            bindReactionData(
                ReactionsWrapper(
                    postId = it.id,
                    type = "posts",
                    topReactions = it.topReactions.toMutableList(),
                    usersLiked = it.comments,
                    userReacted = userReacted,
                    reactionOptions = reactionOptions,
                    totalReaction = it.totalReactions
                ), onReactionBubbleOpen, onReactionChanged
            )
            // Runs last, after the reaction data is set on the same panel.
            bindComments(it.comments, it, listener)
        }
    }

    // The count is refreshed at once, but the intent is built only on tap. It carries the id, the
    // comment count and the whole post as JSON under EXTRA_CONTENT, and the listener decides what
    // to do with it.
    fun bindComments(comments: Int, post: Post, listener: PostItemListener) {
        itemView.reactions_panel.updateCommentNumber(comments)
        // A null handler is registered before the new one is added for this post.
        itemView.reactions_panel.addOnClickCommentListener(null)
        itemView.reactions_panel.addOnClickCommentListener {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putInt("post_id", post.id)
            bundle.putInt("post_comments", post.comments)
            // Passing an explicit TypeToken tells Gson to serialize the value as a Post.
            var type = object : TypeToken<Post>() {}.getType()
            bundle.putString("EXTRA_CONTENT", Gson().toJson(post, type))
            intent.putExtras(bundle)
            listener.onCommentsClicked(intent)
        }
    }

    private fun bindReactionData(
        reactionsWrapper: ReactionsWrapper?,
        onReactionBubbleOpen: OnReactionBubbleOpen?,
        onReactionChanged: OnReactionChanged?
    ) {
        itemView.reactions_panel.setReactionData(reactionsWrapper)
        itemView.reactions_panel.addOnReactionOptionsListener(onReactionBubbleOpen)
        itemView.reactions_panel.addOnReactionChangedListener(onReactionChanged)
    }

    // Null or blank text hides both the text and the read-more link and ends there.
    private fun bindText(post: Post) {
        if (post.text.isNullOrBlank()) {
            itemView.tv_text.visibility = View.GONE
            itemView.tv_read_more.visibility = View.GONE
            return
        }

        itemView.tv_text.visibility = View.VISIBLE

        // Texts of up to 200 characters are shown whole, with no link.
        if (post.text!!.length <= 200) {
            itemView.tv_text.text = post.text
            itemView.tv_read_more.visibility = View.GONE
        } else {
            // substring(0, 199) keeps 199 characters, so a 250-character text shows its first 199
            // characters plus "...".
            itemView.tv_text.text = post.text!!.substring(0, 199) + "..."
            itemView.tv_read_more.visibility = View.VISIBLE
            // Medium texts expand in place; longer ones open the details screen
            itemView.tv_read_more.setOnClickListener {
                // The length is read again at tap time. A 300-character text expands and hides the
                // link, while a 450-character text passes the post as an extra to
                // PostDetailsActivity.
                if (post.text!!.length <= 400) {
                    itemView.tv_text.text = post.text
                    itemView.tv_read_more.visibility = View.GONE
                } else {
                    val intent = Intent(itemView.context, PostDetailsActivity::class.java)
                    intent.putExtra("post", post)
                    itemView.context.startActivity(intent)
                }
            }
        }
    }

    // Edit receives the whole post but remove receives only its id. Each option dismisses the
    // sheet before calling the listener.
    private fun createMoreDialog(post: Post, listener: PostItemListener) {
        val dialog = BottomSheetDialog(itemView.context)
        // itemView is the parent only for layout parameters; attachToRoot is false, so the menu
        // view goes into the dialog rather than the row.
        val view   = LayoutInflater.from(itemView.context).inflate(R.layout.layout_post_menu, itemView as ViewGroup, false)

        // The non-null assertions throw at once if the menu layout lacks either container.
        val container_edit    = view.findViewById<LinearLayout>(R.id.container_edit)!!
        val container_remove  = view.findViewById<LinearLayout>(R.id.container_remove)!!

        container_edit.setOnClickListener {
            dialog.dismiss()
            listener.onPostEditClick(post)
        }

        container_remove.setOnClickListener {
            dialog.dismiss()
            listener.onPostRemoveClick(post.id)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    // Both report options pass the whole post and dismiss the sheet first, the same way as the
    // edit menu.
    private fun createReportDialog(post: Post, listener: PostItemListener) {
        val dialog = BottomSheetDialog(itemView.context)
        val view   = LayoutInflater.from(itemView.context).inflate(R.layout.layout_report_menu, itemView as ViewGroup, false)

        val containerReportUser    = view.findViewById<LinearLayout>(R.id.container_report_user)!!
        val containerReportContent  = view.findViewById<LinearLayout>(R.id.container_report_content)!!

        containerReportUser.setOnClickListener {
            dialog.dismiss()
            listener.onPostReportUser(post)
        }

        containerReportContent.setOnClickListener {
            dialog.dismiss()
            listener.onPostReportContent(post)
        }
        dialog.setContentView(view)
        dialog.show()
    }

}
