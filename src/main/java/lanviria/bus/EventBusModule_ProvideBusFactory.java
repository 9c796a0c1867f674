/*
 * Dagger factory for the Bus binding. On each call, get() resolves an RxBus and an ErrorReporter
 * from their providers and hands them to EventBusModule.provideBus through the static proxy, which
 * other generated code can also call directly.
 */
package lanviria.bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.analytics.ErrorReporter;

public final class EventBusModule_ProvideBusFactory implements Factory<Bus> {
    private final EventBusModule module;
    private final Provider<RxBus> busProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    public EventBusModule_ProvideBusFactory(EventBusModule module, Provider<RxBus> busProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = module;
        this.busProvider = busProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public Bus get() {
        return proxyProvideBus(module, busProvider.get(), errorReporterProvider.get());
    }

    public static EventBusModule_ProvideBusFactory create(EventBusModule module, Provider<RxBus> busProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new EventBusModule_ProvideBusFactory(module, busProvider, errorReporterProvider);
    }

    /**
     * Proxies {@link EventBusModule#provideBus(RxBus, ErrorReporter)}.
     */
    public static Bus proxyProvideBus(EventBusModule instance, RxBus rxBus, ErrorReporter errorReporter) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if provideBus
        // returns null, so a missing Bus fails here rather than at its first use.
        return Preconditions.checkNotNull(instance.provideBus(rxBus, errorReporter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
