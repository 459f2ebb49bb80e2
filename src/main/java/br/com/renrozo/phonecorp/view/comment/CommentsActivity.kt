/*
 * Lists the comments of one item, read through a CommentsRepository built from the module_id and
 * extra_id extras, and sends new ones. The comments live in one mutable list that the inner
 * adapter reads directly. load and send change that list in coroutines on the activity's lifecycle
 * scope, then call showComments to redraw it and toggle the empty text. Every failure goes to
 * BaseActivity's observeError. The result is set in finish, so Up, which calls finish, returns it
 * too.
 */
package br.com.renrozo.phonecorp.view.comment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.common.exception.PhonecorpException
import br.com.renrozo.phonecorp.models.Comment
import br.com.renrozo.phonecorp.repository.comments.CommentsRepository
import br.com.renrozo.phonecorp.util.DateUtils
import br.com.renrozo.phonecorp.view.BaseActivity
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The comments of a news item, video, poll or post (extras `module_id`, `extra_id`), with a field
 * to add one. Its result tells the caller how many comments were added (`qty`) and echoes
 * `module_id`, `extra_id` and `comes_from_the feed`.
 */
class CommentsActivity : BaseActivity() {
    private lateinit var repository: CommentsRepository
    private val comments = mutableListOf<Comment>()
    /**
     * Counts only comments sent successfully from this screen; loaded comments don't count. It is
     * returned as qty.
     */
    private var added = 0

    override fun getLayoutId(): Int = R.layout.activity_comments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setToolbar(findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!)
        title = getString(R.string.comments)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Missing extras become an empty module id and id 0.
        repository = CommentsRepository(intent.getStringExtra("module_id") ?: "", intent.getIntExtra("extra_id", 0))
        val list = findViewById<RecyclerView>(R.id.rv_comments)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = CommentsAdapter()

        val field = findViewById<EditText>(R.id.edit_comment)!!
        findViewById<View>(R.id.btn_send)!!.setOnClickListener {
            // Input that is blank or only whitespace sends nothing.
            val text = field.text.toString().trim()
            if (text.isNotEmpty()) send(text, field)
        }
        load()
    }

    private fun load() = lifecycleScope.launch {
        try {
            // Cleared before the request, so the list holds only this answer; if the request
            // fails, it stays empty.
            comments.clear()
            comments.addAll(repository.getComments(0))
            showComments()
        } catch (e: Exception) {
            observeError(errorOf(e))
        }
    }

    private fun send(text: String, field: EditText) = lifecycleScope.launch {
        try {
            // The comment the server returns is appended at the end. The field is cleared and
            // added is counted only on success.
            comments.add(repository.addComment(text))
            added++
            field.text.clear()
            showComments()
        } catch (e: Exception) {
            observeError(errorOf(e))
        }
    }

    /**
     * HTTP errors keep their code and message; others become code 0 with the no-connection text,
     * as in the calendar.
     */
    private fun errorOf(e: Exception): PhonecorpException =
        if (e is HttpException) PhonecorpException(e.code(), e.message()) else PhonecorpException(0, getString(R.string.error_no_connection))

    private fun showComments() {
        // notifyDataSetChanged, because load may replace the whole list.
        findViewById<RecyclerView>(R.id.rv_comments)!!.adapter?.notifyDataSetChanged()
        findViewById<View>(R.id.tv_empty)!!.visibility = if (comments.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun finish() {
        // module_id, extra_id and the feed flag are copied from the starting intent, alongside the
        // count of added comments.
        setResult(RESULT_OK, Intent()
            .putExtra("module_id", intent.getStringExtra("module_id"))
            .putExtra("extra_id", intent.getIntExtra("extra_id", 0))
            .putExtra("qty", added)
            .putExtra("comes_from_the feed", intent.getBooleanExtra("comes_from_the feed", false)))
        super.finish()
    }

    private inner class CommentsAdapter : RecyclerView.Adapter<CommentsAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_comment, parent, false))

        /**
         * Reads the activity's list directly, so changes happen on the main thread and are
         * followed by showComments.
         */
        override fun getItemCount() = comments.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val comment = comments[position]
            holder.itemView.findViewById<TextView>(R.id.tv_author)!!.text = comment.author
            holder.itemView.findViewById<TextView>(R.id.tv_comment)!!.text = comment.text
            holder.itemView.findViewById<TextView>(R.id.tv_date)!!.text = DateUtils.dateToFormattedString(comment.date)
        }
    }
}
