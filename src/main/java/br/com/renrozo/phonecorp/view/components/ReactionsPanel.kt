package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The reactions bar under a content (news details, feed items).
 */
class ReactionsPanel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
