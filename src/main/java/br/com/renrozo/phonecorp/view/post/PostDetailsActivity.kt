/*
 * Shows one post in full: it reads the post from the intent, fills in the author's name and
 * picture, the date and the text, and closes on up navigation. With no post in the intent, the
 * screen closes at once and shows nothing.
 */
package br.com.renrozo.phonecorp.view.post

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.models.post.Post
import br.com.renrozo.phonecorp.util.DateUtils
import br.com.renrozo.phonecorp.view.BaseActivity
import br.com.renrozo.phonecorp.view.components.ProfileImageView
import br.com.renrozo.phonecorp.view.components.ProfileTextView

/**
 * The whole text of a post too long for its row, with its author and date (extra `post`).
 */
class PostDetailsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_post_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setToolbar(findViewById<Toolbar>(R.id.toolbar)!!)
        title = getString(R.string.colaboracao)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // finish() returns Unit, so this line both closes the screen and ends onCreate before any
        // view is filled.
        val post = intent.getParcelableExtra<Post>("post") ?: return finish()
        findViewById<ProfileTextView>(R.id.tv_author)!!.apply {
            text = post.author?.name
            setUserId(post.author?.id)
        }
        findViewById<ProfileImageView>(R.id.iv_author)!!.apply {
            userId = post.author?.id
            setImgUrl(post.author?.photoUrl)
        }
        // The date shown is lastUpdate when the post has one; otherwise it is post.date.
        findViewById<TextView>(R.id.tv_date)!!.text = DateUtils.dateToFormattedString(post.lastUpdate ?: post.date)
        findViewById<TextView>(R.id.tv_text)!!.text = post.text
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
