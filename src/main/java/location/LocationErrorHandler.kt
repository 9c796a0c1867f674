/*
 * Used in onErrorResumeNext after the fused step. Errors for which isResolvableApiException is
 * true pass through unchanged. Any other error is replaced by a last-location Single on the io
 * scheduler, whose failures are logged.
 */
package location

import android.location.Location
import lanviria.extensions.isResolvableApiException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class LocationErrorHandler(private val receiver: LocationProvider) : Function1<Throwable, Single<Location>> {
    override fun invoke(error: Throwable): Single<Location> =
            if (error.isResolvableApiException()) {
                Single.error(error)
            } else {
                Single.create(LastLocationSource(receiver))
                        .subscribeOn(Schedulers.io())
                        .doOnError(LastLocationErrorLogger)
            }
}
