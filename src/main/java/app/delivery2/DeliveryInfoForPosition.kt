/*
 * RxJava Function mapping each emitted Position to the delivery provider lookup for the fixed
 * listing id given at construction.
 */
package app.delivery2

import io.reactivex.functions.Function
import lanviria.delivery.usecase.DeliveryInfoUsecase
import lanviria.location.data.Position

class DeliveryInfoForPosition(
    private val usecase: DeliveryInfoUsecase,
    private val listingId: String
) : Function<Position, Any> {
    override fun apply(position: Position) = usecase.fetchDeliveryProviders(listingId, position)
}
