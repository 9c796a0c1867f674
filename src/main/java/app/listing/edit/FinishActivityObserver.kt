/*
 * Finishes the host activity on every emission; does nothing while the fragment has no activity.
 */
package app.listing.edit

import androidx.lifecycle.Observer
import lanviria.listing.edit.view.EditListingFragment

class FinishActivityObserver(private val editFragment : EditListingFragment) : Observer<Unit> {
    override fun onChanged(nothing : Unit?) {
        editFragment.activity?.finish()
    }
}
