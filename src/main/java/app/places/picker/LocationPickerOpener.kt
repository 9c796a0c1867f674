/*
 * On click, hides the keyboard and puts a location picker fragment in the picker's container,
 * added to the back stack so that back returns to the search.
 */
package app.places.picker

import android.view.View
import androidx.fragment.app.commit
import lanviria.location.view.picker.LocationPickerFragment
import lanviria.places.view.PlacePickerActivity
import app.view.util.hideKeyboard

class LocationPickerOpener(private val activity: PlacePickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.searchText.hideKeyboard()

        activity.supportFragmentManager.commit() {
            replace(
                activity.binding.container.id,
                LocationPickerFragment.newInstance(null, null, true, true)
            )
            addToBackStack(null)
        }
    }
}
