/*
 * Drives the badge view from a flow of counts. A positive count pops a hidden badge in by scaling
 * it up from zero, and a zero count shrinks a visible badge out. The visibility checks stop
 * repeated values from restarting an animation. Every value is then written to the badge with
 * setCount.
 */
package app.attrs

import android.view.View.VISIBLE
import app.anim.ViewAnimations.HideRunnable
import kotlinx.coroutines.flow.FlowCollector
import lanviria.HomeActivity
import androidx.core.view.ViewCompat

class BadgeCountEmitter(private val activity: HomeActivity): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value > 0 && activity.binding.badgeFab.visibility != VISIBLE) {
            activity.binding.badgeFab.let {
                it.visibility = VISIBLE
                // Scale is reset to 0 before the badge becomes visible, so it grows from nothing
                // instead of flashing at full size.
                it.scaleX = 0f
                it.scaleY = 0f
                // animate the badge back in
                ViewCompat.animate(it).apply {
                    scaleX(1f)
                    scaleY(1f)
                }
            }
        }

        if (value == 0 && activity.binding.badgeFab.visibility == VISIBLE) {
            activity.binding.badgeFab.let {
                // animate the badge out, the listener hides it afterwards
                ViewCompat.animate(it).apply {
                    withEndAction(HideRunnable(it))
                    scaleX(0f)
                    scaleY(0f)
                }
            }
        }

        // Runs for every value, so the number stays current even while the badge animates out. A
        // negative count matches neither branch and leaves visibility unchanged.
        activity.binding.badgeFab.let {
            it.setCount(value)
        }
    }
}
