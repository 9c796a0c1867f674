/*
 * Click listener that sends any click on its view to the activity's back-press handling.
 */
package deliveries.list

import android.view.View
import lanviria.delivery.list.view.DeliveriesActivity

class BackClickListener(val activity: DeliveriesActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.onBackPressed()
}
