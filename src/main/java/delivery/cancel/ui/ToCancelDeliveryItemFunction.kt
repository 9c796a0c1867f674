/*
 * Builds a cancel item from a delivery record, taking the id from its conversationId and the user
 * name from its seller.
 */
package delivery.cancel.ui

import app.dbo.DeliveryDbo

object ToCancelDeliveryItemFunction: Function1<DeliveryDbo, CancelDeliveryItem> {

  override fun invoke(delivery: DeliveryDbo): CancelDeliveryItem = CancelDeliveryItem(delivery.conversationId,
      delivery.listing.listingTitle, delivery.listing.image, delivery.seller.userName)
}
