/*
 * Base for posting a delivery request, yielding the created DeliveryDto as a Single; subclasses
 * get the local insert usecase.
 */
package app.delivery2

import io.reactivex.Single
import lanviria.delivery.create.data.remote.PostDeliveryRequest
import lanviria.delivery.data.remote.DeliveryDto

abstract class DeliveryPoster(
    val insertLocal: InsertLocalDeliveryUsecase
) {

    abstract fun post(request: PostDeliveryRequest): Single<DeliveryDto>
}
