/*
 * Forwards a click on any view to the banner's close callback and does nothing when no callback is
 * set.
 */
package app.delivery.ui

import android.view.View
import lanviria.delivery.views.DeliveryStatusBannerView

class CloseClickListener(private val banner: DeliveryStatusBannerView) : View.OnClickListener {

    override fun onClick(view: View) {
        banner.onCloseClick?.invoke()
    }
}
