/*
 * Writes a new post or edits the text of an existing one, sends it with PostRepositoryOld and
 * returns the saved post to the caller. Whether the screen is in new or edit mode depends only on
 * whether a post extra exists, which is read once, lazily.
 */
package br.com.renrozo.phonecorp.view.post

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.repository.post.PostRepositoryOld
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.launch

/**
 * Writes a new post, or edits the one in the `post` extra (its files are kept). On success it
 * returns RESULT_OK with the post as the server saved it under `post`.
 */
class WritePostActivity : BaseActivity() {
    private val post: Post? by lazy { intent.getParcelableExtra<Post>("post") }

    override fun getLayoutId() = R.layout.activity_write_post

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setToolbar(findViewById<Toolbar>(R.id.toolbar)!!)
        title = getString(if (post == null) R.string.new_post else R.string.edit_post)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val text = findViewById<EditText>(R.id.edit_post_text)!!
        // The text is filled only on first creation, so the EditText's own saved state keeps what
        // was typed before a rotation.
        if (savedInstanceState == null) text.setText(post?.text)
        findViewById<View>(R.id.btn_publish)!!.setOnClickListener { publish(text.text.toString()) }
    }

    private fun publish(text: String) = lifecycleScope.launch {
        showProgress(true)
        val edited = post
        // The arguments are: whether this is an edit, the edited post's id (null for a new post),
        // the text, null, and a flag that is true only when the edited post has any fileOlds. For
        // a new post the flag is false.
        val result = PostRepositoryOld().post(edited != null, edited?.id, text, null, !edited?.fileOlds.isNullOrEmpty())
        showProgress(false)
        // On failure the error is shown and the screen stays open with the text, so the user can
        // send again.
        result.exception?.let {
            observeError(it)
            return@launch
        }
        // PostFragment.reloadEditedPost reads this extra under the same key, post.
        setResult(RESULT_OK, Intent().putExtra("post", result.data))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
