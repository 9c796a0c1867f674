package app.view.util

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewStub
import app.anim.Interpolators

/**
 * An Activity uses its own inflater; other contexts fall back to LayoutInflater.from.
 */
inline fun Context.obtainInflater(): LayoutInflater {
    return if (this is Activity) layoutInflater
    else LayoutInflater.from(this)
}

inline fun Context.inflaterFrom(): LayoutInflater = LayoutInflater.from(this)

inline val ViewStub.isNotInflated: Boolean get() = parent == null

fun View.showRotated()  = rotateAndScaleAnimator(true)?.l()

fun View.hideRotated() = rotateAndScaleAnimator(false)?.l()

/**
 * Returns null, changing nothing, when the view already matches the requested state.
 */
fun View.rotateAndScaleAnimator(visible: Boolean, visibility: Int = View.GONE): m0.v_2? {
    return scaleAnimator(visible, visibility)?.apply {
        c(if (visible) 0f else 90f)
    }
}

fun View.scaleAnimator(visible: Boolean, visibility: Int): m0.v_2? {
    if (!shouldAnimate(visible))
        return null

    // Disabled as soon as hiding starts, so it can't be tapped while shrinking.
    isEnabled = visible

    scaleX = if (visible) 0f else 1f
    scaleY = if (visible) 0f else 1f

    // Stays visible for the whole animation; the requested visibility is set only in the block
    // below, and only when hiding.
    this.visibility = View.VISIBLE

    return m0.q_2.b(this).apply {
        o { if (!visible) this@scaleAnimator.visibility = visibility }

        g(if (visible) Interpolators.scaleIn else Interpolators.scaleOut)
        f(if (visible) 400L else 300L)

        d(if (visible) 1f else 0f)
        e(if (visible) 1f else 0f)
        p()
    }
}

fun View.setOvalOutline(){
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
            // Clipping is turned on the first time the outline is queried; the oval fills the
            // current bounds.
            view.clipToOutline = true
        }
    }
}

//region Translate Animator
fun View.translateAnimator(visible: Boolean, visibility: Int = View.INVISIBLE): m0.v_2?{
    // Default INVISIBLE keeps the view's layout space once hidden.
    if (!shouldAnimate(visible)) return null

    // Shown: starts one view height below and returns to zero. Hidden: slides down by its height.
    translationY = if (visible) height.toFloat() else 0f
    this.visibility = View.VISIBLE

    return m0.q_2.b(this).apply {
        f(if (visible) 400L else 200L)
        g(if (visible) Interpolators.slideIn else Interpolators.slideOut)

        o(VisibilityRunnable(this@translateAnimator, visible, visibility))

        m(if (!visible) this@translateAnimator.height.toFloat() else 0f)
        p()
    }
}

/**
 * True only when the view is not already in the target state; GONE and INVISIBLE both count as
 * hidden.
 */
private fun View.shouldAnimate(visible: Boolean): Boolean {
        return when {
            visible && visibility != View.VISIBLE -> true
            !visible && visibility == View.VISIBLE -> true
            else -> false
        }
    }

//endregion
