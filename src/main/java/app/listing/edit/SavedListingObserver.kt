/*
 * Each emission of the observed LiveData closes the editing screen through the fragment's
 * finishActivity; the value itself is ignored.
 */
package app.listing.edit

import androidx.lifecycle.Observer
import lanviria.listing.edit.view.EditListingFragment

class SavedListingObserver(private val editFragment: EditListingFragment) : Observer<Unit> {
    override fun onChanged(unit: Unit?) {
        // A saved listing closes the editor.
        editFragment.finishActivity()
    }
}
