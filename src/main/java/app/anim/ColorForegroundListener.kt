/*
 * Paints the frame layout's foreground with the animator's current Int color on every update,
 * reusing one ColorDrawable throughout.
 */
package app.anim

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout

class ColorForegroundListener(private val layout: FrameLayout) : ValueAnimator.AnimatorUpdateListener {
    private val drawable = ColorDrawable()

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        drawable.color = valueAnimator.animatedValue as Int
        layout.foreground = drawable
    }
}
