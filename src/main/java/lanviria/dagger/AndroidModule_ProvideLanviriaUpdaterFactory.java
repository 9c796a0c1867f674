/*
 * Wraps AndroidModule.provideLanviriaUpdater in a Dagger Factory. The constructor only stores the
 * module and four providers; nothing is resolved until get, which asks each provider in argument
 * order, passes the values to the module and throws NullPointerException if the module returns
 * null. No updater is cached here, so each get yields whatever a new module call returns.
 */
package lanviria.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import lanviria.backend.ApiService;
import lanviria.logging.Logger;
import lanviria.udpates.LanviriaUpdater;
import lanviria.udpates.LanviriaVersionMigration;

/**
 * Builds LanviriaUpdater from the migration map, preferences, API service and logger.
 */
@SuppressWarnings("unused")
public final class AndroidModule_ProvideLanviriaUpdaterFactory implements Factory<LanviriaUpdater> {
    private final AndroidModule module;
    /**
     * Supplies the version migrations keyed by Integer, which the module forwards to
     * LanviriaUpdater as they come.
     */
    private final Provider<Map<Integer, LanviriaVersionMigration>> updatesProvider;
    private final Provider<SharedPreferences> spProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Logger> loggerProvider;

    public AndroidModule_ProvideLanviriaUpdaterFactory(
        AndroidModule module,
        Provider<Map<Integer, LanviriaVersionMigration>> updatesProvider,
        Provider<SharedPreferences> spProvider,
        Provider<ApiService> apiServiceProvider,
        Provider<Logger> loggerProvider) {

        this.module = module;
        this.updatesProvider = updatesProvider;
        this.spProvider = spProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public LanviriaUpdater get() {
        // Resolves migrations, preferences, ApiService and logger in that order on every call,
        // then builds the updater from them.
        return proxyProvideLanviriaUpdater(module, updatesProvider.get(), spProvider.get(), apiServiceProvider.get(), loggerProvider.get());
    }

    /**
     * Equivalent to the constructor; create is simply its static form.
     */
    public static AndroidModule_ProvideLanviriaUpdaterFactory create(
        AndroidModule module,
        Provider<Map<Integer, LanviriaVersionMigration>> updatesProvider,
        Provider<SharedPreferences> spProvider, Provider<ApiService> apiServiceProvider,
        Provider<Logger> loggerProvider) {
        return new AndroidModule_ProvideLanviriaUpdaterFactory(module, updatesProvider, spProvider, apiServiceProvider, loggerProvider);
    }

    public static LanviriaUpdater proxyProvideLanviriaUpdater(
        AndroidModule instance,
        Map<Integer, LanviriaVersionMigration> updates,
        SharedPreferences sp,
        ApiService service,
        Logger logger) {
        // Same null check as the other module factories.
        return Preconditions.checkNotNull(
            instance.provideLanviriaUpdater(updates, sp, service, logger),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
