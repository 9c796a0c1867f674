/*
 * Per-frame listener setting the banner value view's translationY from the animator's value, which
 * has to be a Float for the cast.
 */
package delivery.wizard

import android.animation.ValueAnimator
import lanviria.delivery.create.view.DeliveryBuyerBannerView

class TranslationUpdateListener(val banner: DeliveryBuyerBannerView) : ValueAnimator.AnimatorUpdateListener {
    public override fun onAnimationUpdate(animation: ValueAnimator) {
        (banner.binding.valueView as android.view.View).translationY = animation!!.animatedValue as Float
    }
}
