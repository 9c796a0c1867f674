/*
 * Forwards a click to the banner's onBuyClickListener, doing nothing when that listener is null.
 */
package delivery.wizard

import android.view.View
import lanviria.delivery.create.view.DeliveryBuyerBannerView

class BuyerBannerClickListener(val banner: DeliveryBuyerBannerView) : View.OnClickListener {
    override fun onClick(v: View?) {
        banner.onBuyClickListener?.invoke()
    }
}
