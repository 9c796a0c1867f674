/*
 * Builds each interpolator once, when the object is first used, and shares that instance with
 * every caller. Because of @JvmField each one is a static field, so Java code reads
 * Interpolators.standard directly without a getter.
 */
package app.anim

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import lanviria.view.animation.Interpolators as SharedInterpolators

/**
 * Interpolators by the motion they serve: entering views decelerate, leaving views accelerate.
 */
object Interpolators {
    @JvmField
    val standard: Interpolator = FastOutSlowInInterpolator()
    /**
     * The scale pair uses the shared library's overshoot and anticipate interpolators instead of
     * defining its own.
     */
    @JvmField
    val scaleIn: Interpolator = SharedInterpolators.OVERSHOOT
    @JvmField
    val scaleOut: Interpolator = SharedInterpolators.ANTICIPATE
    @JvmField
    val slideIn: Interpolator = LinearOutSlowInInterpolator()
    @JvmField
    val slideOut: Interpolator = FastOutLinearInInterpolator()
    @JvmField
    val decelerate: Interpolator = SharedInterpolators.DECCELERATE
    @JvmField
    val accelerate: Interpolator = SharedInterpolators.ACCELERATE
}
