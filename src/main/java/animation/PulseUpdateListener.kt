package animation

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * Sets the target's image alpha to each value of an Int animator whose one pulse lasts [duration]
 * ms.
 */
class PulseUpdateListener(val duration: Long, private val target: ImageView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        target.imageAlpha = animator.animatedValue as Int
    }
}
