package app.listing.edit

import androidx.lifecycle.Observer
import app.delivery.switchmaps.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import listingdata.EditableListing
import lanviria.listing.edit.view.EditListingFragment

class ListingChangedObserver(private val fragment: EditListingFragment) :
    Observer<EditableListing> {
    override fun onChanged(listing: EditableListing) {
        with(fragment.binding.content) {
            primary.titleText.setText(listing.title)
            primary.container.setText(listing.description)
            price.amountField.setText(listing.price.amount)
            price.currencySpinner.setSelection(listing.price.currency)
            // With a delivery key, an indefinite snackbar is shown whose action opens that
            // delivery and closes this screen.
            listing.deliveryKey?.let { deliveryKey ->
                Snackbar.make(
                    fragment.binding.root,
                    R.string.msg_delivery_in_progress,
                    Snackbar.LENGTH_INDEFINITE
                ).apply {
                    setAction(R.string.action_check_delivery, OpenDeliveryOnClickListener(fragment, deliveryKey))
                    show()
                }
            }
            containerLocation.mapText.text = listing.position.shortAddress
            fragment.updateMapLocation()
            // Country is optional; without it the spinner keeps its current country.
            listing.position.country?.let { price.currencySpinner.setCountry(it) }
            fragment.galleryAdapter.let { adapter ->
                if (adapter.images !== listing.images) adapter.images = listing.images
                adapter.notifyDataSetChanged()
            }
            // The header shows the first image, or null when there are none.
            AppUtils.setImage(fragment.binding.header.image, listing.images.firstOrNull())
            // When the fragment is detached, activity is null and this step is skipped.
            fragment.activity?.invalidateOptionsMenu()
        }
    }
}
