/*
 * On each frame, moves the banner's value view vertically to the animator's current value, which
 * must be a Float or the cast throws.
 */
package delivery.wizard

import android.animation.ValueAnimator
import lanviria.delivery.create.view.DeliveryBuyerBannerView

class TextTranslationUpdateListener(
    val banner: DeliveryBuyerBannerView,
    translationY: Float
) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(animation: ValueAnimator) {
        (banner.binding.valueView as android.view.View).translationY = animation!!.animatedValue as Float
    }
}
