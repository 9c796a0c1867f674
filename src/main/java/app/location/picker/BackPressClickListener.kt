/*
 * Click listener that forwards any click on its view to the activity's back-press handling.
 */
package app.location.picker

import android.view.View
import lanviria.location.view.picker.LocationPickerActivity

internal class BackPressClickListener(private val activity: LocationPickerActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
