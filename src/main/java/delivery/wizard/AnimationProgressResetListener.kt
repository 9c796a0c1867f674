/*
 * Snaps the banner's Lottie animation to a fixed progress whenever an animator ends; the start,
 * repeat and cancel callbacks do nothing.
 */
package delivery.wizard

import android.animation.Animator
import lanviria.delivery.create.view.DeliveryBuyerBannerView

class AnimationProgressResetListener(val banner: DeliveryBuyerBannerView) : Animator.AnimatorListener {
    public override fun onAnimationEnd(animator: Animator) {
        (banner.binding.animationView as com.airbnb.lottie.LottieAnimationView).apply {
            // Uses banner.state as an index into bannerOpacities, so state must be in range there
            // when the animator ends.
            progress = banner.bannerOpacities[banner.state]
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }
}
