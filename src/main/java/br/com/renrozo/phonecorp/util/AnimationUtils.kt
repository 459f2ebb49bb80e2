package br.com.renrozo.phonecorp.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import java.util.WeakHashMap

object AnimationUtils {
    /** The fade-out running on each view, so that a fade-in asked meanwhile follows it. */
    private val fadingOut = WeakHashMap<View, Animator>()

    /**
     * Shows shimmering placeholder rows of the layout in the list until hide() is called on the
     * returned screen, which puts the adapter back.
     */
    @JvmStatic
    fun buildAndShowSkeleton(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, @LayoutRes layout: Int): SkeletonScreen =
        Skeleton.bind(recyclerView)
            .adapter(adapter)
            .load(layout)
            .shimmer(true)
            .show()

    /** Fades the view in, after the fade-out still running on it if there is one. */
    @JvmStatic
    fun fadeIn(view: View, duration: Int) {
        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration.toLong())
        val running = fadingOut[view]
        if (running != null && running.isStarted) {
            running.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = fadeIn.start()
            })
        } else {
            fadeIn.start()
        }
    }

    @JvmStatic
    fun fadeOut(view: View, duration: Int) {
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).setDuration(duration.toLong())
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (fadingOut[view] === animation) fadingOut.remove(view)
            }
        })
        fadingOut[view] = fadeOut
        fadeOut.start()
    }
}
