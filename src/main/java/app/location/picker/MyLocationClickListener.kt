/*
 * Click listener that passes each tap to the fragment's centerOnDeviceLocation and ignores the
 * clicked view.
 */
package app.location.picker

import android.view.View
import lanviria.location.view.picker.LocationPickerFragment

class MyLocationClickListener(private val fragment: LocationPickerFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.centerOnDeviceLocation()
    }
}
