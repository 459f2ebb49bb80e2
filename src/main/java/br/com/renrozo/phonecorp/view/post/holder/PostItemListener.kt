package br.com.renrozo.phonecorp.view.post.holder

import android.content.Intent
import br.com.renrozo.phonecorp.models.post.Post

/**
 * What a post row asks of its screen. onCommentsClicked gets the row's extras: post_id,
 * post_comments and the post as JSON under EXTRA_CONTENT.
 */
interface PostItemListener {
    fun onCommentsClicked(intent: Intent)

    fun onPostEditClick(post: Post)

    fun onPostRemoveClick(postId: Int)

    fun onPostReportUser(post: Post)

    fun onPostReportContent(post: Post)
}
