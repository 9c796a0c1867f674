/*
 * Holds the delivery id, listing title, image and user name for display.
 */
package delivery.cancel.ui

data class CancelDeliveryItem(val deliveryId: String, val listingTitle: String,
    val listingImage: String, val userName: String)
