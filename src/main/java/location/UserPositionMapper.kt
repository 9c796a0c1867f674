/*
 * Stateless mapper that emits a user's stored position, or fails with a
 * ResolvablePositionException wrapping UserWithoutPositionException when the user has none.
 */
package location

import io.reactivex.Single
import io.reactivex.functions.Function
import lanviria.backend.model.User
import lanviria.location.data.remote.PositionDto
import lanviria.location.usecase.GetNetworkLocationUsecase
import lanviria.location.utils.ResolvablePositionException

internal object UserPositionMapper : Function<User, Single<PositionDto>> {

    override fun apply(t: User): Single<PositionDto> {
        return if (t.position != null) {
            // The !! is needed because the compiler cannot smart-cast this property after the null
            // check.
            Single.just(t.position!!)
        } else {
            Single.error(
                ResolvablePositionException(
                    cause = GetNetworkLocationUsecase.UserWithoutPositionException(t)
                )
            )
        }
    }
}
