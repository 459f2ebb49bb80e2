package br.com.renrozo.phonecorp.common

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the main screen's modules.
 */
class PhonecorpViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
