/*
 * Exposes AndroidModule.provideJobLogger as a Dagger Factory for Log: each get resolves an
 * ErrorReporterLog and an ErrorReporter from their providers and passes both to the module, which
 * wraps them in a ReporterJobLog, then rejects a null result.
 */
package lanviria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.logging.ErrorReporterLog;
import lanviria.logging.Log;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideJobLoggerFactory implements Factory<Log> {
    private final AndroidModule module;
    private final Provider<ErrorReporterLog> reporterLogProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    public AndroidModule_ProvideJobLoggerFactory(
        AndroidModule module,
        Provider<ErrorReporterLog> reporterLogProvider,
        Provider<ErrorReporter> errorReporterProvider) {

        this.module = module;
        this.reporterLogProvider = reporterLogProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public Log get() {
        // Java evaluates arguments left to right, so the ErrorReporterLog provider is asked first,
        // then the ErrorReporter provider.
        return proxyProvideJobLogger(module, reporterLogProvider.get(), errorReporterProvider.get());
    }

    public static AndroidModule_ProvideJobLoggerFactory create(
        AndroidModule module, Provider<ErrorReporterLog> reporterLogProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new AndroidModule_ProvideJobLoggerFactory(module, reporterLogProvider, errorReporterProvider);
    }

    /**
     * Static entry taking already-resolved dependencies, for callers that have them without a
     * factory.
     */
    public static Log proxyProvideJobLogger(AndroidModule instance, ErrorReporterLog errorLog, ErrorReporter reporter) {
        return Preconditions.checkNotNull(instance.provideJobLogger(errorLog, reporter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
