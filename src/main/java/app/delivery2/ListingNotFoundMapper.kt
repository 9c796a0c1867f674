/*
 * Error mapper that turns HTTP not-found failures into ListingNotFoundException, built from the
 * original throwable; every other error is re-emitted unchanged.
 */
package app.delivery2

import lanviria.extensions.isHttpNotFoundError
import io.reactivex.Single
import io.reactivex.functions.Function
import lanviria.delivery.usecase.DeliveryInfoUsecase

object ListingNotFoundMapper : Function<Throwable, Single<Any>> {

    override fun apply(throwable: Throwable): Single<Any> = if (throwable.isHttpNotFoundError())
        Single.error(DeliveryInfoUsecase.ListingNotFoundException(throwable))
    else Single.error(throwable)
}
