/*
 * Dagger factory that builds the OkHttpClient by handing the environment and a builder from the
 * builder provider to OkHttpModule.provideOkHttpClient. Each get call asks both providers again
 * and reruns the module method, and a null result is rejected with a NullPointerException.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import lanviria.system.Environment;

public final class OkHttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;

  private final Provider<Environment> environmentProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpModule_ProvideOkHttpClientFactory(
      OkHttpModule module,
      Provider<Environment> environmentProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(environmentProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      OkHttpModule module,
      Provider<Environment> environmentProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    // Equivalent to the public constructor, but returns the result typed as the Factory interface.
    return new OkHttpModule_ProvideOkHttpClientFactory(module, environmentProvider, builderProvider);
  }
}
