/*
 * Handles a view click by calling startImagePicker on the fragment, whichever view was clicked.
 */
package app.listing.edit

import android.view.View
import lanviria.listing.edit.view.EditListingFragment

class ImagePickerClickListener(private val editFragment : EditListingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        editFragment.startImagePicker()
    }
}
