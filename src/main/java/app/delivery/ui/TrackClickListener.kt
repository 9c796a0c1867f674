/*
 * Forwards a click on any view to the banner's track callback and does nothing when no callback is
 * set.
 */
package app.delivery.ui

import android.view.View
import lanviria.delivery.views.DeliveryStatusBannerView

class TrackClickListener(private val banner: DeliveryStatusBannerView) : View.OnClickListener {

    override fun onClick(view: View) {
        banner.onTrackClick?.invoke()
    }
}
