/*
 * Declares abstract bindings that expose the error reporter, the analytics controller and the
 * history controller each as a Service.
 */
package lanviria.app;

import lanviria.analytics.AnalyticsController;
import lanviria.analytics.ErrorReporter;

public abstract class ServiceModule {

    abstract Service provideErrorReporterService(ErrorReporter reporter);

    abstract Service provideAnalyticsService(AnalyticsController controller);

    abstract Service provideHistoryService(HistoryController controller);
}
