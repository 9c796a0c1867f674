/*
 * Callable that returns the held DeliveryRequestResult unchanged, so a completed insert can
 * re-emit the result.
 */
package app.delivery2

import java.util.concurrent.Callable
import lanviria.delivery.data.remote.DeliveryRequestResult

class DeliveryRequestResultCallable(private val result: DeliveryRequestResult) :
    Callable<DeliveryRequestResult> {

    override fun call(): DeliveryRequestResult = result
}
