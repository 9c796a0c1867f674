/*
 * Lets a position through unchanged only when it has a country; otherwise the Single fails with a
 * ResolvablePositionException.
 */
package location

import io.reactivex.Single
import lanviria.location.data.remote.PositionDto
import lanviria.location.usecase.GetNetworkLocationUsecase
import lanviria.location.utils.ResolvablePositionException

internal class DtoValidator(
    private val usecase: GetNetworkLocationUsecase
) : (PositionDto) -> Single<PositionDto> {

    override fun invoke(t: PositionDto): Single<PositionDto> {
        val country = t.country

        return if (country != null) {
            Single.just(t)
        } else {
            // A null country is the only failure case, and the exception keeps the position's
            // coordinates.
            Single.error(ResolvablePositionException(t.coordinates))
        }
    }
}
