/*
 * On a network error event, shows a short toast and finishes the activity. `requireContext` throws
 * if the fragment is detached.
 */
package app.listing.edit

import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.listing.edit.view.EditListingFragment

class NetworkErrorObserver(private val fragment: EditListingFragment) : Observer<Unit> {
    override fun onChanged(t: Unit) {
        fragment.run {
            requireContext().showQuickToast(R.string.message_status_network_error)
            finishActivity()
        }
    }
}
