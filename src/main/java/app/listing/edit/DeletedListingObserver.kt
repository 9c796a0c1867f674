/*
 * Reacts to a deletion event by showing a short toast and finishing the host activity.
 */
package app.listing.edit

import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.listing.edit.view.EditListingFragment

class DeletedListingObserver(private val editFragment : EditListingFragment) : Observer<Unit> {
    override fun onChanged(unit: Unit?) {
        // Each call is null-safe, so a detached fragment shows no toast and finishes nothing.
        editFragment.context?.showQuickToast(R.string.msg_deleted_listing)
        editFragment.activity?.finish()
    }
}
