/*
 * Contributes AnalyticsController and ErrorReporter, each as a Service, to a Dagger map keyed by
 * their classes; @Binds means Dagger reuses the injected instances and runs no code here.
 */
package lanviria.dagger

import dagger.Binds
import dagger.Module
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import lanviria.analytics.AnalyticsController
import lanviria.analytics.ErrorReporter
import lanviria.app.Service

@Module
abstract class ServiceModule {

    @Binds
    @IntoMap
    @ClassKey(AnalyticsController::class)
    abstract fun provideAnalyticsService(service: AnalyticsController): Service

    @Binds
    @IntoMap
    @ClassKey(ErrorReporter::class)
    abstract fun provideErrorReporterService(service: ErrorReporter): Service

}
