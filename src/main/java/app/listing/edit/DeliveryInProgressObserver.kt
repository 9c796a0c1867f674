/*
 * Shows a short delivery-in-progress toast each time the event fires, and does nothing when the
 * fragment has no context.
 */
package app.listing.edit

import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.listing.edit.view.EditListingFragment

class DeliveryInProgressObserver(private val fragment: EditListingFragment) : Observer<Unit> {
    override fun onChanged(t: Unit?) {
        fragment.context?.showQuickToast(R.string.msg_delivery_in_progress)
    }
}
