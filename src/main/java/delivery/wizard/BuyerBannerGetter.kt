/*
 * Wraps DeliveryBuyerBannerView.createAnimator for one banner as a no-argument function, calling
 * it on each invoke.
 */
package delivery.wizard

import lanviria.delivery.create.view.DeliveryBuyerBannerView

class BuyerBannerGetter(val banner: DeliveryBuyerBannerView) : () -> Any {
    public override fun invoke(): Any {
        return DeliveryBuyerBannerView.createAnimator(this.banner)
    }
}
