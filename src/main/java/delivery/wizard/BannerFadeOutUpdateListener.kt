package delivery.wizard

import android.animation.ValueAnimator
import android.view.View
import lanviria.delivery.create.view.DeliveryBuyerBannerView

/**
 * Fades the banner text out on the first half of the banner animation.
 */
class BannerFadeOutUpdateListener(val banner: DeliveryBuyerBannerView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (banner.binding.valueView as View).alpha = animation.animatedValue as Float
    }
}
