/*
 * Error handler for a Single chain that never emits a value, only an error, which is why
 * Single<Any> is returned.
 */
package location

import io.reactivex.Single
import lanviria.location.usecase.GetNetworkLocationUsecase
import lanviria.location.utils.ResolvablePositionException
import retrofit2.HttpException

internal class HttpErrorRemapper(
    private val usecase: GetNetworkLocationUsecase
) : (Throwable) -> Single<Any> {

    override fun invoke(t: Throwable): Single<Any> {
        // A 400 response is remapped to a ResolvablePositionException
        return if (t is HttpException && t.code() == 400) {
            Single.error(ResolvablePositionException(cause = t))
        } else {
            // Any other throwable, including HTTP errors with other codes, is emitted again
            // unchanged.
            Single.error(t)
        }
    }
}
