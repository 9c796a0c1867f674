/*
 * On click, opens the item's payment document through BoletoOpener.
 */
package ms

import android.view.View
import app.payment.BoletoOpener
import app.tracking.model.TrackDeliveryItem
import lanviria.delivery.track.view.TrackDeliveryActivity

class OpenBoletoClickListener(
    private val activity: TrackDeliveryActivity,
    private val item: TrackDeliveryItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Throws NullPointerException when paymentDocument is null. BindDeliveryFunction attaches
        // this listener only when the document is present.
        BoletoOpener.open(activity, item.paymentDocument!!)
    }
}
