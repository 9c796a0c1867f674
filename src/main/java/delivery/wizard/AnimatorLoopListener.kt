/*
 * Keeps an animator looping by restarting it from onAnimationEnd unless a cancel came first. On
 * each start, unless a restart is pending, it places the banner's value view one view-height down
 * at full alpha.
 */
package delivery.wizard

import android.animation.Animator
import lanviria.delivery.create.view.DeliveryBuyerBannerView

class AnimatorLoopListener(
    val animator: Animator,
    val banner: DeliveryBuyerBannerView
) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationStart(animator: Animator) {
        // Cleared on every start, so a cancel only blocks the restart that immediately follows it.
        cancelled = false
        if (banner.restartPending.not()) {
            (banner.binding.valueView as android.view.View).apply {
                translationY = height.toFloat()
                alpha = 1.0f
            }.also { banner.restartPending = false }
        } else Unit
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Restarting here makes it loop; Animator.cancel() also ends in onAnimationEnd, which
        // does not restart it.
        if (!cancelled) this.animator.start()
    }

    override fun onAnimationCancel(animator: Animator) {
        cancelled = true
    }
}
