/*
 * Dagger factory that creates a new AppEvents on every get(), passing it the Bus its provider
 * returns at that moment.
 */
package lanviria.bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppEvents_Factory implements Factory<AppEvents> {
    private final Provider<Bus> busProvider;

    public AppEvents_Factory(Provider<Bus> busProvider) {
        this.busProvider = busProvider;
    }

    @Override
    public AppEvents get() {
        return new AppEvents(busProvider.get());
    }

    public static AppEvents_Factory create(Provider<Bus> busProvider) {
        return new AppEvents_Factory(busProvider);
    }
}
