/*
 * At the end of each animation pass, puts the banner's value text back at a fixed translationY,
 * shows the text for the current state, then advances state cyclically through bannerTexts.
 */
package delivery.wizard

import android.animation.Animator
import lanviria.delivery.create.view.DeliveryBuyerBannerView

class BuyerTextCycleListener(val banner: DeliveryBuyerBannerView, val translationY: Float) : Animator.AnimatorListener {

    public override fun onAnimationEnd(animator: Animator) {
        (banner.binding.valueView as android.widget.TextView).apply { translationY = this@BuyerTextCycleListener.translationY }
        (banner.binding.valueView as android.widget.TextView).apply {
            text = banner.bannerTexts[banner.state]

        }

        // Wraps to 0 after the last text, e.g. with 3 texts state goes 0, 1, 2, 0.
        banner.state = (banner.state + 1) % banner.bannerTexts.size
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }
}
