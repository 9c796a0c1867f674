/*
 * Opens the delivery loading screen for the given delivery id.
 */
package app.listing.edit

import android.view.View
import lanviria.delivery.loader.view.DeliveryLoadingActivity
import lanviria.listing.edit.view.EditListingFragment

class OpenDeliveryOnClickListener(
    private val fragment: EditListingFragment,
    private val deliveryId: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireContext().startActivity(
            DeliveryLoadingActivity.createIntent(
                fragment.requireContext(),
                deliveryId
            )
        )
        // Finishing after starting the new screen removes the edit screen, so going back does not
        // return to it.
        fragment.requireActivity().finish()
    }
}
