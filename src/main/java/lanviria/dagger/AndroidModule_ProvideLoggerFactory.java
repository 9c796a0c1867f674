/*
 * Exposes AndroidModule.provideLogger as a Dagger Factory: each get resolves an ErrorReporterLog
 * and a Log from their providers and passes both to the module, which returns a new Logger, then
 * rejects a null result.
 */
package lanviria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.logging.ErrorReporterLog;
import lanviria.logging.Log;
import lanviria.logging.Logger;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideLoggerFactory implements Factory<Logger> {
    private final AndroidModule module;
    private final Provider<ErrorReporterLog> reporterLogProvider;
    /**
     * Provides the Log handed to the module's logcat parameter.
     */
    private final Provider<Log> logcatLogProvider;

    public AndroidModule_ProvideLoggerFactory(
        AndroidModule module,
        Provider<ErrorReporterLog> reporterLogProvider,
        Provider<Log> logcatLogProvider) {

        this.module = module;
        this.reporterLogProvider = reporterLogProvider;
        this.logcatLogProvider = logcatLogProvider;
    }

    @Override
    public Logger get() {
        // Both providers are called on every get, error-reporter log first, before the module
        // runs.
        return proxyProvideLogger(module, reporterLogProvider.get(), logcatLogProvider.get());
    }

    public static AndroidModule_ProvideLoggerFactory create(
        AndroidModule module, Provider<ErrorReporterLog> reporterLogProvider, Provider<Log> logcatLogProvider) {
        return new AndroidModule_ProvideLoggerFactory(module, reporterLogProvider, logcatLogProvider);
    }

    /**
     * Static form for callers that already hold both values.
     */
    public static Logger proxyProvideLogger(AndroidModule instance, ErrorReporterLog report, Log logcat) {
        return Preconditions.checkNotNull(instance.provideLogger(report, logcat), "Cannot return null from a non-@Nullable @Provides method");
    }
}
