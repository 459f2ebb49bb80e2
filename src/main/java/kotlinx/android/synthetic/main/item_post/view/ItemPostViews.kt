// Stand-in for the synthetic view properties the kotlin-android-extensions plugin made for
// item_post's views (item_post.view.*), which the plugin can't make in this build (BUILD-NOTES
// section 6).
package kotlinx.android.synthetic.main.item_post.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.view.components.ProfileImageView
import br.com.renrozo.phonecorp.view.components.ProfileTextView
import br.com.renrozo.phonecorp.view.components.ReactionsPanel

val View.tv_author: ProfileTextView get() = findViewById<ProfileTextView>(R.id.tv_author)!!
val View.tv_date: TextView get() = findViewById<TextView>(R.id.tv_date)!!
val View.iv_author: ProfileImageView get() = findViewById<ProfileImageView>(R.id.iv_author)!!
val View.iv_more: ImageView get() = findViewById<ImageView>(R.id.iv_more)!!
val View.reactions_panel: ReactionsPanel get() = findViewById<ReactionsPanel>(R.id.reactions_panel)!!
val View.tv_text: TextView get() = findViewById<TextView>(R.id.tv_text)!!
val View.tv_read_more: TextView get() = findViewById<TextView>(R.id.tv_read_more)!!
