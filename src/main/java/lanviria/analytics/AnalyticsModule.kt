/*
 * Dagger module that binds FirebaseTracker and LoggingTracker into one multibound set of
 * AnalyticsProvider, so anything injecting that set receives both.
 */
package lanviria.analytics

import analytics.AnalyticsProvider
import analytics2.FirebaseTracker
import analytics2.LoggingTracker
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class AnalyticsModule {

    @Binds
    @IntoSet
    abstract fun bindFirebaseAnalytics(
            firebase: FirebaseTracker
    ): AnalyticsProvider

    @Binds
    @IntoSet
    abstract fun bindLogAnalyticsProvider(
            logs: LoggingTracker
    ): AnalyticsProvider
}
