package ms

import android.animation.ValueAnimator
import lanviria.delivery.track.view.TrackDeliveryActivity

/**
 * Fades the active status row with the pulse.
 */
class PulseAnimatorUpdateListener(
    private val activity: TrackDeliveryActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.activeStatusView?.alpha = animation.animatedValue as Float
    }
}
