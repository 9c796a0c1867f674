/*
 * Fills the delivery-tracking screen from one TrackDeliveryItem: it ends the loading state, sets
 * the toolbar title, loads the listing image and attaches the listing, tracking and boleto click
 * listeners. It writes into bindings the receiving activity owns, so it must run after those
 * bindings exist. Showing the status is left to the activity's bindStatus, the same call
 * BindStatusFunction makes.
 */
package ms

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.mypopsy.android.R
import app.tracking.model.TrackDeliveryItem
import lanviria.delivery.track.view.TrackDeliveryActivity
import delivery.data.DeliveryStatus

class BindDeliveryFunction(
    private val receiver: TrackDeliveryActivity
) : (TrackDeliveryItem) -> Unit {
    override fun invoke(value: TrackDeliveryItem) {
        val item = value

        receiver.setLoading(false)

        receiver.binding.toolbar.title = item.listingTitle

        receiver.listingInfoBinding.apply {

            // The listing title already goes into the toolbar, and the card's own title view is
            // hidden.
            titleView.visibility = View.GONE

            // Glide center-crops first and then rounds the corners with the activity's
            // cornerRadius, so the rounding fits the cropped image. The request is tied to the
            // lifecycle of the image view's context.
            Glide.with(imageView.context)
                .load(item.listingImage)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(receiver.cornerRadius)))
                .into(imageView)

            root.apply {
                setOnClickListener(ListingDetailClickListener(receiver, item))
            }

        }

        receiver.deliveryInfoBinding.apply {

            // Sellers see pickup wording and everyone else sees delivery wording. The same flag
            // chooses the details label below.
            txtTitle.setText(
                if (item.isTheUserTheSeller)
                    R.string.title_pickup_information else R.string.title_delivery_information
            )

            // The label and the value are shown only when phone is non-null, so an empty string
            // still counts as present.
            txtLabelPhone.visibility =
                if (item.phone != null) View.VISIBLE else View.GONE
            txtPhone.visibility =
                if (item.phone != null) View.VISIBLE else View.GONE
            txtPhone.text = item.phone

            // Unlike phone, the details are hidden for both null and empty text.
            titleText.visibility =
                if (item.addressDetails.isNullOrEmpty()) View.GONE else View.VISIBLE
            titleText.text = item.addressDetails

            txtLabelDetails.visibility =
                if (item.addressDetails.isNullOrEmpty()) View.GONE else View.VISIBLE
            txtLabelDetails.setText(
                if (item.isTheUserTheSeller) R.string.title_pickup_details else R.string.title_address_details
            )

            txtSelectedAddress.text = item.selectedAddress
        }

        // The tracking button is enabled only when a URL exists. With null, its enabled state and
        // listener stay as they were.
        item.deliveryTrackingUrl?.let {
            receiver.binding.actionButton.apply {
                isEnabled = true
                setOnClickListener(FollowShipmentClickListener(it, receiver))
            }
        }

        // Nothing here hides the boleto card, so a card made visible by an earlier bind stays
        // visible.
        receiver.bindStatus(item.status)

        // Unconfirmed deliveries with a payment document show the boleto card
        if (item.status == DeliveryStatus.UNCONFIRMED && item.paymentDocument != null) {
            // Both the card root and its primary button must be made visible, and the button opens
            // this item's payment document.
            receiver.binding.viewCardBoleto.apply {
                root.visibility = View.VISIBLE
                primary.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(OpenBoletoClickListener(receiver, item))
                }
            }
        }

    }
}
