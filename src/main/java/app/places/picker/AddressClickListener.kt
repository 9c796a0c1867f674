/*
 * Calls the given callback with the prediction captured for the clicked row.
 */
package app.places.picker

import android.view.View
import places.Prediction

class AddressClickListener(val listener: (Prediction) -> Unit, val prediction: Prediction) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener(prediction)
    }
}
