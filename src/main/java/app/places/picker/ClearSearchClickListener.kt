/*
 * Empties the picker's search field and turns off the view model's filter flag on click.
 */
package app.places.picker

import android.view.View
import lanviria.places.view.PlacePickerActivity

class ClearSearchClickListener(val activity: PlacePickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.searchText.setText("")
        activity.viewModel.filterEnabled = false
    }
}
