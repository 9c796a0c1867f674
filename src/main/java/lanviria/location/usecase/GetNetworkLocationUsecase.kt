package lanviria.location.usecase

import analytics.AnalyticsTracker
import app.auth.Session
import country.Country
import javax.inject.Provider
import io.reactivex.Single
import location.DtoValidator
import location.ExistingPositionRecovery
import location.GeocoderPositionLogger
import location.HttpErrorRemapper
import location.PositionDtoConverter
import location.PositionGeocoder
import location.geocoding.FallbackPositionSource
import lanviria.backend.model.User
import lanviria.location.data.Position
import lanviria.location.data.remote.PositionDto
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import java.util.Locale

/**
 * The position of the device's network, from the backend's geocoder. The locale is fixed when the
 * object is constructed.
 */
class GetNetworkLocationUsecase(
    internal val currentSession: Provider<Session>,
    private val remoteServiceUnauth: LegacyLanviriaApi,
    internal val remoteService: LanviriaApi,
    internal val geocoderManager: FallbackPositionSource,
    internal val analytics: AnalyticsTracker,
    private val locale: Locale

) {

    /**
     * The geocoder's answer, else the signed-in user's stored position; one without a country fails
     * as resolvable, and a bad request as resolvable with the HTTP error as its cause. The position
     * found is geocoded again to fill in its place, and kept as it is when that fails.
     */
    fun execute(): Single<Position> =
        remoteServiceUnauth.getGeocodedPosition(countryCode = Country.fromCode(locale.country), locale = locale.toString())
            .doOnSuccess(GeocoderPositionLogger(this))
            .onErrorResumeNext { error: Throwable -> ExistingPositionRecovery(this)(error) }
            .flatMap { dto -> DtoValidator(this)(dto) }
            .onErrorResumeNext { error: Throwable -> HttpErrorRemapper(this)(error).map { it as PositionDto } }
            .map(PositionDtoConverter)
            .flatMap(PositionGeocoder(this))

    /**
     * The message embeds the user's toString output.
     */
    class UserWithoutPositionException(user: User) : RuntimeException("User without position: $user")

}
