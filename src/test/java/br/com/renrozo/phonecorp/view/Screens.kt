package br.com.renrozo.phonecorp.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.TestServer
import br.com.renrozo.phonecorp.view.comment.CommentsActivity
import kotlinx.coroutines.job
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What the screen tests share: rows of a list laid out at once, a fragment's loads, and a comment written. */
object Screens {
    /** The list laid out tall enough for every row, then row i's view. */
    fun row(list: RecyclerView, i: Int): View {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60_000, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 60_000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** The loads (coroutines) a fragment keeps running. */
    fun loads(fragment: Fragment): Int = fragment.lifecycleScope.coroutineContext.job.children.count { it.isActive }

    /** Taps a row's comment button, writes a comment in the screen it opens and returns its result. */
    fun comment(host: Activity, row: View, text: String): Intent {
        row.findViewById<View>(R.id.btn_comment).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        check(started.requestCode == 111 && started.intent.component!!.className == CommentsActivity::class.java.name)
        val comments = Robolectric.buildActivity(CommentsActivity::class.java, started.intent).setup().get()
        comments.findViewById<EditText>(R.id.edit_comment).setText(text)
        comments.findViewById<View>(R.id.btn_send).performClick()
        // The field is cleared once the server has taken the comment.
        TestServer.await { comments.findViewById<EditText>(R.id.edit_comment).text.isEmpty() }
        comments.finish()
        return shadowOf(comments).resultIntent
    }
}
