package lanviria.location.usecase

import analytics.AnalyticsTracker
import app.auth.Session
import di.InstanceProvider
import location.geocoding.FallbackPositionSource
import lanviria.backend.model.User
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import java.util.Locale

/**
 * This only holds dependencies. The locale is fixed when the object is constructed.
 */
class GetNetworkLocationUsecase(
    private val currentSession: InstanceProvider<Session>,
    private val remoteServiceUnauth: LegacyLanviriaApi,
    private val remoteService: LanviriaApi,
    private val geocoderManager: FallbackPositionSource,
    private val analytics: AnalyticsTracker,
    private val locale: Locale

) {

    /**
     * The message embeds the user's toString output.
     */
    class UserWithoutPositionException(user: User) : RuntimeException("User without position: $user")

}
