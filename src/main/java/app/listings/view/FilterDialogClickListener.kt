/*
 * On click, shows the fragment's filter dialog, skipping the call when the dialog is already
 * showing.
 */
package app.listings.view

import android.view.View
import lanviria.home.listings.view.ListingsFragment

class FilterDialogClickListener(private val fragment: ListingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.filtersDialog.isShowing) {
            fragment.filtersDialog.show()
        }
    }
}
