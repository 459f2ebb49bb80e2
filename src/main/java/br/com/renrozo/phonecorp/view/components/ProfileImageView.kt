package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import br.com.renrozo.phonecorp.util.ResourceUtils

/**
 * A user's photo, loaded from its address.
 */
class ProfileImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /** The user the photo belongs to. */
    var userId: Int? = null

    fun setImgUrl(url: String?) {
        if (url.isNullOrBlank()) {
            setImageDrawable(null)
        } else {
            ResourceUtils.setImageFeed(Uri.parse(url), this)
        }
    }
}
