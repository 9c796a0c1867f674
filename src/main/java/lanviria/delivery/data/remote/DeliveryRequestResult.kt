/*
 * Models the outcome of a delivery request as either the returned delivery or an error code.
 */
package lanviria.delivery.data.remote

import java.io.Serializable

sealed class DeliveryRequestResult : Serializable{
    class DeliveryRequestSuccess(val delivery: DeliveryDto) : DeliveryRequestResult()
    class DeliveryRequestError(val postDeliveryError: DeliveryErrorCode) : DeliveryRequestResult()
}
