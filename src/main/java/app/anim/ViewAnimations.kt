/*
 * Builds view animations: a scale-and-spin show or hide, a background alpha fade, an endless
 * opacity pulse and a horizontal shake. scaleFade starts its animation at once and hides the view
 * only when hiding ends. The ValueAnimator and ObjectAnimator helpers come back unstarted, so
 * callers must start them.
 */
package app.anim

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import androidx.core.animation.doOnCancel
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import animation.AnimationHelper

object ViewAnimations {

    /**
     * Showing sets scale to 0 first so it always grows from nothing, and rotation(0f) undoes the
     * 90 degree spin a hide leaves behind.
     */
    fun scaleFade(view: View, isShow: Boolean): ViewPropertyAnimatorCompat {
        return if (isShow) {
            view.visibility = View.VISIBLE
            view.scaleX = 0f
            view.scaleY = 0f
            val animation = ViewCompat.animate(view)
            animation.scaleX(1f)
            animation.scaleY(1f)
            animation.rotation(0f)
            animation.setDuration(400)
            animation.setInterpolator(Interpolators.decelerate)
            animation.start()
            animation
        } else {
            val animation = ViewCompat.animate(view)
            animation.scaleX(0f)
            animation.scaleY(0f)
            animation.rotation(90f)
            animation.setDuration(250)
            // GONE is set only after the hide ends, so the view stays laid out while it shrinks.
            animation.withEndAction(HideRunnable(view))
            animation.setInterpolator(Interpolators.accelerate)
            animation.start()
            animation
        }
    }

    /**
     * The animator has no target, so AlphaUpdateListener applies each value from 0 to 255; the
     * view must have a non-null background.
     */
    fun fadeBackground(view: View, isShow: Boolean): ValueAnimator {
        val valueAnimator = if (isShow) {
            ObjectAnimator.ofInt(*intArrayOf(0, 255))
        } else {
            ObjectAnimator.ofInt(*intArrayOf(255, 0))
        }

        valueAnimator.addUpdateListener(AlphaUpdateListener(view))
        return valueAnimator
    }

    /**
     * Fades the view down and back up again and again until cancelled; cancelling shows it fully.
     */
    @JvmStatic
    fun createOpacityPulseAnimator(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f, 1f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
            doOnCancel { view.alpha = 1f }
        }

    @JvmStatic
    fun shake(view: View): ObjectAnimator {
        // Converted to pixels and truncated, e.g. 4 dp at density 3 gives 12 px.
        val shakeInDp = 4f
        val shakeInPx: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            shakeInDp,
            view.resources.displayMetrics)

        val shakeInteger = shakeInPx.toInt()

        // Alternates left and right, starting and ending at 0 so the view finishes where it began.
        val keyframes = arrayOf(
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(.1f, -shakeInteger.toFloat()),
            Keyframe.ofFloat(.26f, shakeInteger.toFloat()),
            Keyframe.ofFloat(.42f, -shakeInteger.toFloat()),
            Keyframe.ofFloat(.58f, shakeInteger.toFloat()),
            Keyframe.ofFloat(.74f, -shakeInteger.toFloat()),
            Keyframe.ofFloat(.9f, shakeInteger.toFloat()),
            Keyframe.ofFloat(1f, 0f))

        val keyframeHolder: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe("translationX", *keyframes)
        return ObjectAnimator.ofPropertyValuesHolder(view, keyframeHolder).setDuration(500)
    }

    /**
     * Changes only the background drawable's alpha, not the view's own alpha.
     */
    class AlphaUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            val alpha = valueAnimator.animatedValue as Int
            view.background.alpha = alpha
        }
    }

    class HideRunnable(private val view: View) : Runnable {
        override fun run() {
            view.visibility = View.GONE
        }
    }

    @JvmField
    val lazyHelper = lazy {
        AnimationHelper()
    }

}
