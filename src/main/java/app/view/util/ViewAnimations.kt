/*
 * View animation and inflation helpers. scaleAnimator and translateAnimator build a
 * ViewPropertyAnimatorCompat that shows or hides a view by scaling or sliding, but they do not
 * start it. Both first call shouldAnimate and return null when the view is already in the
 * requested state, so callers use ?.start(). rotateAndScaleAnimator adds a rotation to the scale
 * animation, and showRotated and hideRotated start it. When hiding, the view stays VISIBLE while
 * it animates and receives its final visibility in an end action.
 */
package app.view.util

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewStub
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import app.anim.Interpolators

inline fun Context.obtainInflater(): LayoutInflater {
    // An Activity's own inflater carries that activity's theme and factories; other contexts go
    // through LayoutInflater.from.
    return if (this is Activity) layoutInflater
    else LayoutInflater.from(this)
}

inline fun Context.inflaterFrom(): LayoutInflater = LayoutInflater.from(this)

/**
 * A ViewStub removes itself from its parent when inflated, so a non-null parent means inflate has
 * not run yet.
 */
inline val ViewStub.isNotInflated: Boolean get() = parent != null

fun View.showRotated()  = rotateAndScaleAnimator(true)?.start()

fun View.hideRotated() = rotateAndScaleAnimator(false)?.start()

fun View.rotateAndScaleAnimator(visible: Boolean, visibility: Int = View.GONE): ViewPropertyAnimatorCompat? {
    return scaleAnimator(visible, visibility)?.apply {
        // Showing ends at 0 degrees and hiding at 90; no start angle is set, so the rotation runs
        // from the view's current rotation.
        rotation(if (visible) 0f else 90f)
    }
}

fun View.scaleAnimator(visible: Boolean, visibility: Int = View.GONE): ViewPropertyAnimatorCompat? {
    if (!shouldAnimate(visible))
        return null

    // Disabled while hiding, so the shrinking view stops taking clicks.
    isEnabled = visible

    // Starting from the opposite scale makes every run cover the full 0 to 1 range.
    scaleX = if (visible) 0f else 1f
    scaleY = if (visible) 0f else 1f

    // The view is made visible even when hiding so the shrink can be seen; the requested
    // visibility, GONE by default, is applied when the animation ends.
    this.visibility = View.VISIBLE

    return ViewCompat.animate(this).apply {
        withEndAction { if (!visible) this@scaleAnimator.visibility = visibility }

        setInterpolator(if (visible) Interpolators.scaleIn else Interpolators.scaleOut)
        setDuration(if (visible) 400L else 300L)

        scaleX(if (visible) 1f else 0f)
        scaleY(if (visible) 1f else 0f)
        // withLayer renders the view in a hardware layer for the length of the animation.
        withLayer()
    }
}

fun View.setOvalOutline(){
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
            // clipToOutline is set inside getOutline, so clipping starts only once the outline is
            // first requested.
            view.clipToOutline = true
        }
    }
}

//region Translate Animator
fun View.translateAnimator(visible: Boolean, visibility: Int = View.INVISIBLE): ViewPropertyAnimatorCompat?{
    if (!shouldAnimate(visible)) return null

    // Showing starts one view height below the resting place and slides to 0; hiding slides from 0
    // down by that height. Height is read at call time, so a view not yet laid out has height 0
    // and does not move.
    translationY = if (visible) height.toFloat() else 0f
    this.visibility = View.VISIBLE

    return ViewCompat.animate(this).apply {
        setDuration(if (visible) 400L else 200L)
        setInterpolator(if (visible) Interpolators.slideIn else Interpolators.slideOut)

        withEndAction(VisibilityRunnable(this@translateAnimator, visible, visibility))

        translationY(if (!visible) this@translateAnimator.height.toFloat() else 0f)
        withLayer()
    }
}

/**
 * Example: visible = true on a GONE view gives true; visible = false on an INVISIBLE view gives
 * false, because it is already hidden.
 */
private fun View.shouldAnimate(visible: Boolean): Boolean {
        return when {
            visible && visibility != View.VISIBLE -> true
            !visible && visibility == View.VISIBLE -> true
            else -> false
        }
    }

//endregion
