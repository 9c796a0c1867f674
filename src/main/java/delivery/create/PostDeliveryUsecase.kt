/*
 * Sends a delivery creation request to the remote API and announces each successful creation on
 * the event bus. The local-insert usecase is passed up to DeliveryPoster.
 */
package delivery.create

import app.delivery2.DeliveryPoster
import app.delivery2.InsertLocalDeliveryUsecase
import app.events.EventBusApi
import io.reactivex.Single
import lanviria.delivery.create.data.remote.DeliveryCreationRequest
import lanviria.delivery.create.data.remote.PostDeliveryRequest
import lanviria.delivery.data.remote.DeliveryDto
import lanviria.network.LanviriaApi
import stub.DeliveryCreatedEvent

class PostDeliveryUsecase(
        private val remoteService: LanviriaApi,
        private val bus: EventBusApi,
        insertLocalDeliveryUsecase: InsertLocalDeliveryUsecase
)
    : DeliveryPoster(insertLocalDeliveryUsecase) {

    override fun post(request: PostDeliveryRequest): Single<DeliveryDto> {
        // The cast throws a ClassCastException for any other request type. doAfterSuccess runs
        // after the DeliveryDto has reached the subscriber, and an error skips the event.
        return remoteService.createDelivery(request as DeliveryCreationRequest)
                .doAfterSuccess {
                    // A DeliveryCreatedEvent is posted on the bus from this callback.
                    bus.post(DeliveryCreatedEvent())
                }
    }
}
