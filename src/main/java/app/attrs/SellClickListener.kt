/*
 * Opens the selling screen for a result, which returns to the home activity tagged with request
 * code 23532.
 */
package app.attrs

import android.content.Intent
import android.view.View
import lanviria.HomeActivity
import lanviria.selling.view.SellingActivity

class SellClickListener(private val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.startActivityForResult(
            Intent(activity, SellingActivity::class.java),
            23532
        )
    }
}
