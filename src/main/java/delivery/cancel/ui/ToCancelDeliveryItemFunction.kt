package delivery.cancel.ui

import app.dbo.DeliveryDbo

object ToCancelDeliveryItemFunction: Function1<DeliveryDbo, CancelDeliveryItem> {

  /**
   * deliveryId takes the conversation id, and userName is always the seller's.
   */
  override fun invoke(p1: DeliveryDbo): CancelDeliveryItem = CancelDeliveryItem(p1.conversationId,
      p1.listing.listingTitle, p1.listing.image, p1.seller.userName)
}
