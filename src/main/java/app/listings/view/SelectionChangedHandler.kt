/*
 * Keeps the contextual action mode in step with the list selection: starts it on the first
 * selected item, titles it with the count and finishes it once the selection is empty.
 */
package app.listings.view

import androidx.appcompat.app.AppCompatActivity
import com.mypopsy.android.R
import androidx.recyclerview.selection.Selection
import lanviria.home.listings.view.ListingsFragment

class SelectionChangedHandler(private val fragment: ListingsFragment) : (Selection<String>) -> Unit {
    override fun invoke(selection: Selection<String>) {
        if (fragment.actionMode == null && !selection.isEmpty) {
            val baseActivity = fragment.activity as AppCompatActivity
            // The fragment itself serves as the action mode callback.
            fragment.actionMode = baseActivity.startSupportActionMode(fragment)
        }
        // This also runs right after a start, so a new mode gets its title at once; for example, 3
        // selected items format msg_selected with 3.
        if (fragment.actionMode != null && !selection.isEmpty) {
            fragment.actionMode?.title = fragment.getString(R.string.msg_selected, selection.size())
        }
        if (fragment.actionMode != null && selection.isEmpty()) {
            fragment.actionMode?.finish()
        }
    }
}
