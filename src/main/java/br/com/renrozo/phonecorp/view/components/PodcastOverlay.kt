package br.com.renrozo.phonecorp.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The bar of the podcast being played, laid over the bottom of the main and module screens.
 */
class PodcastOverlay(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
