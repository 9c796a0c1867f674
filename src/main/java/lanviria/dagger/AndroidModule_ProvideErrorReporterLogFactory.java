/*
 * Exposes AndroidModule.provideErrorReporterLog as a Dagger Factory that resolves the
 * ErrorReporter from its provider at each get, hands it to the module and rejects a null result.
 */
package lanviria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;
import lanviria.logging.ErrorReporterLog;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideErrorReporterLogFactory implements Factory<ErrorReporterLog> {
    private final AndroidModule module;
    private final Provider<ErrorReporter> reporterProvider;

    public AndroidModule_ProvideErrorReporterLogFactory(AndroidModule module, Provider<ErrorReporter> reporterProvider) {

        this.module = module;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public ErrorReporterLog get() {
        // The reporter is fetched before the module method runs, so a failure in resolving it
        // surfaces here and no ErrorReporterLog is built.
        return proxyProvideErrorReporterLog(module, reporterProvider.get());
    }

    public static AndroidModule_ProvideErrorReporterLogFactory create(AndroidModule module, Provider<ErrorReporter> reporterProvider) {
        return new AndroidModule_ProvideErrorReporterLogFactory(module, reporterProvider);
    }

    public static ErrorReporterLog proxyProvideErrorReporterLog(AndroidModule instance, ErrorReporter reporter) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideErrorReporterLog(reporter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
