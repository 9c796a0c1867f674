/*
 * Makes a click act like the back button on the place picker screen.
 */
package app.places.picker

import android.view.View
import lanviria.places.view.PlacePickerActivity

class BackClickListener(val activity: PlacePickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
