/*
 * Pushes every listing update into the edit form. It fills the title, description, price amount
 * and currency, address, map, gallery and cover image. Then it asks the activity to rebuild its
 * options menu. Views are reached by casting the fragment's nested bindings, so the binding layout
 * must match these casts. When the listing has a delivery display key, a snackbar offers to open
 * that delivery.
 */
package app.listing.edit

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import bindings.ContainerDescriptionBinding
import bindings.MultiBinding
import bindings.PairBinding
import bindings.TripleBinding
import com.google.android.material.textfield.TextInputEditText
import lanviria.view.CurrencySpinner
import lanviria.view.PriceEditText
import app.delivery.switchmaps.AppUtils
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import editing.EditableListing
import lanviria.listing.edit.view.EditListingFragment

class ListingChangedObserver(private val fragment: EditListingFragment) :
    Observer<EditableListing> {
    override fun onChanged(listing: EditableListing) {
        with(fragment.binding.first as MultiBinding) {
            val description = second as ContainerDescriptionBinding
            val price = fourth as TripleBinding
            (description.title as TextInputEditText).setText(listing.title)
            (description.description as TextInputEditText).setText(listing.description)
            (price.second as PriceEditText).setText(listing.price.amount)
            (price.first as CurrencySpinner).setSelection(listing.price.currency)
            // The snackbar is indefinite, so it stays until dismissed or tapped. A new one is
            // shown on every update that carries a key.
            listing.deliveryDisplayKey?.let { deliveryKey ->
                Snackbar.make(
                    fragment.binding.rootView(),
                    R.string.msg_delivery_in_progress,
                    Snackbar.LENGTH_INDEFINITE
                ).apply {
                    setAction(R.string.action_check_delivery, OpenDeliveryOnClickListener(fragment, deliveryKey))
                    show()
                }
            }
            ((third as PairBinding).first as TextView).text = listing.position.shortAddress
            fragment.updateMap()
            // The country is applied only when present, so a null country leaves the spinner's
            // previous country in place.
            listing.position.country?.let { price.first.setCountry(it) }
            fragment.galleryAdapter.let { adapter ->
                if (adapter.images !== listing.images) adapter.images = listing.images
                adapter.notifyDataSetChanged()
            }
            // The first image is the cover; with no images, null is passed.
            AppUtils.setImage((fragment.binding.second as TripleBinding).first as ImageView, listing.images.firstOrNull())
            // Skipped when the fragment is detached and has no activity.
            fragment.activity?.invalidateOptionsMenu()
        }
    }
}
