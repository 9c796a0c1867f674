/*
 * Loads one delivery by key, maps it into a TrackDeliveryItem and publishes it through the view
 * model. With no signed-in user it posts closeEvent and stops before looking at the delivery. A
 * missing delivery sets refreshTrigger instead. The first item goes to listingLiveData, and later
 * loads on the same view model post only the status.
 */
package ms

import app.tracking.model.TrackDeliveryItem
import lanviria.extensions.postUnit
import java.util.Date

class RequestDeliveryCoroutine(
    private val viewModel: TrackDeliveryViewModel,
    private val deliveryKey: String
) {
    suspend operator fun invoke() {
        viewModel.deliveryRepository.delivery(deliveryKey).let {

            // The session is read after the repository call returns, so the check uses the user
            // signed in at that moment.
            val loggedUserKey = viewModel.currentSession.get().user?.key?.name()
            if (loggedUserKey == null) {
                viewModel.closeEvent.postUnit()
                return
            }

            // refreshTrigger emits only if it was still null, because a StateFlow drops a value
            // equal to its current one and Unit always equals Unit.
            if (it == null) {
                viewModel.refreshTrigger.value = Unit
            } else {

                // selectedAddress prefers the pickup address over the delivery address, and both
                // it and addressDetails fall back to "-". phone prefers the buyer's contact over
                // the seller's. isTheUserTheSeller compares the signed-in key with the seller key:
                // signed-in "u1" against seller "u1" gives true.
                val item = TrackDeliveryItem(
                    key = it.key,
                    listingKey = it.listing.key.name(),
                    listingImage = it.listing.image.url,
                    listingTitle = it.listing.title,
                    listingPrice = it.listing.price,
                    sellerKey = it.seller.key.name(),
                    buyerKey = it.buyer.key.name(),
                    sellerUsername = it.seller.userName,
                    status = it.status,
                    lastUpdated = Date(it.modifiedAt),
                    selectedAddress = it.pickupLocation?.address ?: it.deliveryLocation?.address
                    ?: "-",
                    addressDetails = it.pickupAddressDetails ?: it.deliveryAddressDetails ?: "-",
                    phone = it.buyer.contact ?: it.seller.contact,
                    isTheUserTheSeller = loggedUserKey == it.seller.key.name(),
                    deliveryTrackingUrl = it.trackingUrl,
                    paymentDocument = it.paymentDocument
                )

                // The full item is posted once; later loads only update the status
                if (viewModel.listingLiveData.value == null)
                    // postValue hands the item to the main thread, so listingLiveData.value stays
                    // null until that delivery happens.
                    viewModel.listingLiveData.postValue(item)
                else
                    viewModel.statusLiveData.postValue(item.status)
            }
        }
    }
}
