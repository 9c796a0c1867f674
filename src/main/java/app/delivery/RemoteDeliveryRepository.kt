/*
 * Implements DeliveryPoster's post by confirming a delivery through the remote API, so deliveryKey
 * must be set before post is called.
 */
package app.delivery

import io.reactivex.Single
import lanviria.network.LanviriaApi
import lanviria.delivery.confirm.data.remote.ConfirmDeliveryRequest
import lanviria.delivery.create.data.remote.PostDeliveryRequest
import lanviria.delivery.data.remote.DeliveryDto
import app.delivery2.DeliveryPoster
import app.delivery2.InsertLocalDeliveryUsecase

// Confirms a delivery on the remote source for the set delivery key
class RemoteDeliveryRepository(private val lanviriaRemoteService: LanviriaApi, insertLocalDeliveryUsecase: InsertLocalDeliveryUsecase)
	: DeliveryPoster(insertLocalDeliveryUsecase) {

	var deliveryKey: String? = null

	override fun post(request: PostDeliveryRequest): Single<DeliveryDto> {

		// With no key set this throws IllegalStateException, and a request that is not a
		// ConfirmDeliveryRequest fails the cast.
		return lanviriaRemoteService.confirmDelivery(deliveryKey ?: error("Set deliveryKey first"), request as ConfirmDeliveryRequest)
	}
}
