package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import br.com.renrozo.phonecorp.util.ResourceUtils
import br.com.renrozo.phonecorp.view.publicprofile.PublicProfileActivity

/**
 * A user's photo, loaded from its address. A tap opens the user's public profile.
 */
class ProfileImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /** The user the photo belongs to; without one the photo takes no taps. */
    var userId: Int? = null
        set(value) {
            field = value
            if (value == null) {
                setOnClickListener(null)
                isClickable = false
            } else {
                setOnClickListener { PublicProfileActivity.open(context, value) }
            }
        }

    fun setImgUrl(url: String?) {
        if (url.isNullOrBlank()) {
            setImageDrawable(null)
        } else {
            ResourceUtils.setImageFeed(Uri.parse(url), this)
        }
    }
}
