/*
 * Dagger factory that builds a new NetworkAddressProvider on every get(), asking the IPMapper
 * provider for a mapper each time; create() is the static entry point that wraps the provider.
 */
package lanviria.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.api.IPMapper;

public final class NetworkAddressProvider_Factory implements Factory<NetworkAddressProvider> {
  private final Provider<IPMapper> mapperProvider;

  public NetworkAddressProvider_Factory(Provider<IPMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NetworkAddressProvider get() {
    return new NetworkAddressProvider(mapperProvider.get());
  }

  public static Factory<NetworkAddressProvider> create(Provider<IPMapper> mapperProvider) {
    return new NetworkAddressProvider_Factory(mapperProvider);
  }
}
