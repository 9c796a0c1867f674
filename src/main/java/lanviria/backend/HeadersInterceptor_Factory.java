/*
 * Dagger Factory that builds a fresh HeadersInterceptor on each get(), reading Device and
 * Environment from their providers at that moment rather than at construction.
 */
package lanviria.backend;

import dagger.internal.Factory;

import javax.inject.Provider;

import lanviria.system.Device;
import lanviria.system.Environment;

public final class HeadersInterceptor_Factory implements Factory<HeadersInterceptor> {
  private final Provider<Device> deviceProvider;
  private final Provider<Environment> environmentProvider;

  public HeadersInterceptor_Factory(Provider<Device> deviceProvider, Provider<Environment> environmentProvider) {
    this.deviceProvider = deviceProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // Nothing is cached here: two get() calls query both providers again and create two
    // interceptors.
    return new HeadersInterceptor(deviceProvider.get(), environmentProvider.get());
  }

  public static HeadersInterceptor_Factory create(Provider<Device> deviceProvider, Provider<Environment> environmentProvider) {
    return new HeadersInterceptor_Factory(deviceProvider, environmentProvider);
  }
}
