/*
 * Holds the featured-seller screen's state as a nullable StateFlow, where null means nothing has
 * been requested yet; helpers in this package write mutableState and the activity observes state.
 */
package search.featured.support

import analytics.AnalyticsTracker
import app.config.remote.RemoteConfiguration
import app.location.PositionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import base.BaseViewModel

class FeaturedViewModel(
    val remoteConfiguration: RemoteConfiguration,
    val positionRepository: PositionRepository,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {
    sealed class FeaturedState {
        class Loaded(val key: String) : FeaturedState()
        object Unavailable : FeaturedState()
    }

    internal val mutableState = MutableStateFlow<FeaturedState?>(null)
    val state = mutableState as StateFlow<FeaturedState?>
}
