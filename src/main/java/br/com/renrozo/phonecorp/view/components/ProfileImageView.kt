package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A user's photo.
 */
class ProfileImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /** The address of the photo shown. */
    private var imgUrl: String? = null

    fun setImgUrl(url: String?) {
        imgUrl = url
    }
}
