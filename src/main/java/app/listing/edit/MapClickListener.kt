/*
 * Opens the location picker on click; the view parameter is nullable and never read.
 */
package app.listing.edit

import android.view.View
import lanviria.listing.edit.view.EditListingFragment

class MapClickListener(private val editFragment : EditListingFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        editFragment.openLocationPicker()
    }
}
