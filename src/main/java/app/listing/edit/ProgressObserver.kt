/*
 * Shows the loading dialog while loading is true and dismisses it otherwise. Nothing happens when
 * the dialog value is null.
 */
package app.listing.edit

import androidx.lifecycle.Observer
import lanviria.listing.edit.view.EditListingFragment

class ProgressObserver(private val fragment: EditListingFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        with(fragment.loadingDialog.value) {
            if (loading) this?.show() else this?.dismiss()
        }
    }
}
