package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.renrozo.phonecorp.view.publicprofile.PublicProfileActivity

/**
 * A user's name, knowing which user it names. A tap opens the user's public profile.
 */
class ProfileTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var userId: Int? = null
        private set

    /** Without a user the name takes no taps. */
    fun setUserId(id: Int?) {
        userId = id
        if (id == null) {
            setOnClickListener(null)
            isClickable = false
        } else {
            setOnClickListener { PublicProfileActivity.open(context, id) }
        }
    }
}
