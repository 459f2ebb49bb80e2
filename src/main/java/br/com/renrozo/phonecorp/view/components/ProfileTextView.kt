package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A user's name, knowing which user it names.
 */
class ProfileTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var userId: Int? = null
        private set

    fun setUserId(id: Int?) {
        userId = id
    }
}
