/*
 * Wraps a DeliveryDto unchanged in a DeliveryRequestSuccess result, the counterpart to the
 * DeliveryRequestError that DeliveryErrorMapper produces.
 */
package app.delivery.switchmaps

import lanviria.delivery.data.remote.DeliveryDto
import lanviria.delivery.data.remote.DeliveryRequestResult

class DeliverySuccessMapper : Function1<DeliveryDto, DeliveryRequestResult.DeliveryRequestSuccess> {
    override fun invoke(delivery: DeliveryDto): DeliveryRequestResult.DeliveryRequestSuccess {
        return DeliveryRequestResult.DeliveryRequestSuccess(delivery)
    }
}
