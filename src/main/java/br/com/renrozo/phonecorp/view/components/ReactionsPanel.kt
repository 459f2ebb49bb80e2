package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import br.com.renrozo.phonecorp.PhonecorpApplication
import br.com.renrozo.phonecorp.R
import br.com.renrozo.phonecorp.data.domain.Reaction
import br.com.renrozo.phonecorp.data.domain.ReactionCount
import br.com.renrozo.phonecorp.data.domain.ReactionOption
import br.com.renrozo.phonecorp.databinding.AdapterReactionOptionBinding
import br.com.renrozo.phonecorp.databinding.PanelReactionsBinding
import br.com.renrozo.phonecorp.repository.reactions.ReactionsRepository
import br.com.renrozo.phonecorp.util.DialogUtils
import br.com.renrozo.phonecorp.view.reactions.ReactionsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The reactions bar of an item (news, video, poll or post): its top reactions, total and comment
 * count, and the buttons to react, comment and share. React opens a bubble of the reaction
 * options; the one chosen is sent to the server (the same one again removes it), the bar shows the
 * new counts, the reaction listener is told and the `action_user_reacted` broadcast names the
 * module. A tap on the counts opens the list of who reacted. Holders call the add...Listener
 * methods on every bind, so each replaces the previous listener.
 */
class ReactionsPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val binding = PanelReactionsBinding.inflate(LayoutInflater.from(context), this, true)
    private val repository by lazy { ReactionsRepository(PhonecorpApplication.getDatabase()) }
    private var data: ReactionsWrapper? = null
    private var userReacted: Reaction? = null
    private var onBubbleOpen: OnReactionBubbleOpen? = null
    private var onReactionChanged: OnReactionChanged? = null

    init {
        orientation = VERTICAL
        binding.btnReact.setOnClickListener { showBubble(binding.llReactionOptions.visibility != View.VISIBLE) }
        binding.llSummary.setOnClickListener {
            data?.let { context.startActivity(ReactionsActivity.intent(context, it.type, it.postId)) }
        }
    }

    fun setReactionData(wrapper: ReactionsWrapper?) {
        data = wrapper
        userReacted = wrapper?.userReacted
        binding.llReactionOptions.visibility = View.GONE
        binding.llReactionOptions.removeAllViews()
        wrapper?.reactionOptions?.forEach { option ->
            val optionBinding = AdapterReactionOptionBinding.inflate(LayoutInflater.from(context), binding.llReactionOptions, true)
            optionBinding.tvOption.text = option.name
            optionBinding.root.setOnClickListener { choose(option) }
        }
        showCounts(wrapper?.topReactions ?: emptyList(), wrapper?.totalReaction ?: 0)
        updateCommentNumber(wrapper?.usersLiked ?: 0)
    }

    fun addOnReactionOptionsListener(listener: OnReactionBubbleOpen?) {
        onBubbleOpen = listener
    }

    fun addOnReactionChangedListener(listener: OnReactionChanged?) {
        onReactionChanged = listener
    }

    fun addOnClickShareListener(listener: View.OnClickListener?) {
        binding.btnShare.setOnClickListener(listener)
        binding.btnShare.visibility = if (listener == null) View.GONE else View.VISIBLE
    }

    fun addOnClickCommentListener(listener: View.OnClickListener?) {
        binding.btnComment.setOnClickListener(listener)
    }

    fun updateCommentNumber(count: Int) {
        binding.tvComments.text = resources.getQuantityString(R.plurals.comments_count, count, count)
    }

    /** Like-only mode: the react button shows whether the user liked the item. */
    fun setLiked(liked: Boolean) {
        binding.btnReact.isSelected = liked
        binding.btnReact.setText(if (liked) R.string.liked else R.string.react)
    }

    private fun showBubble(open: Boolean) {
        binding.llReactionOptions.visibility = if (open) View.VISIBLE else View.GONE
        onBubbleOpen?.onVisibilityChanged(open)
    }

    private fun showCounts(topReactions: List<ReactionCount>, total: Int) {
        binding.tvTopReactions.text = topReactions.joinToString("  ") { "${it.type} ${it.total}" }
        binding.tvTotalReactions.text = total.toString()
        binding.btnReact.text = userReacted?.name ?: context.getString(R.string.react)
        binding.btnReact.isSelected = userReacted != null
    }

    private fun choose(option: ReactionOption) {
        val wrapper = data ?: return
        showBubble(false)
        val optionId = if (userReacted?.id == option.id) 0 else option.id
        CoroutineScope(Dispatchers.Main).launch {
            val result = try {
                withContext(Dispatchers.IO) { repository.react(wrapper.type, wrapper.postId, optionId) }
            } catch (e: Exception) {
                Timber.w(e)
                DialogUtils.init().showNoConnectionDialog(context)
                return@launch
            }
            // The holder may have been bound to another item meanwhile.
            if (data === wrapper) {
                userReacted = result.userReacted
                showCounts(result.topReactions, result.totalReactions)
            }
            onReactionChanged?.onReactionChanged(result.userReacted, result.topReactions, wrapper.postId, result.totalReactions)
            context.sendBroadcast(Intent("action_user_reacted").putExtra("action_MODULE_reacted", wrapper.type))
        }
    }
}
