/*
 * Closes the held DeliveryAboutActivity by calling finish on every click, whatever view was
 * clicked.
 */
package app.delivery.about

import android.view.View
import lanviria.delivery.about.DeliveryAboutActivity

class DeliveryAboutClickListener(
        private val activity: DeliveryAboutActivity)
    : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
