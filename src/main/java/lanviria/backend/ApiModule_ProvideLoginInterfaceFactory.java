/*
 * Dagger factory for LoginInterface: each get() resolves the endpoint string and a
 * Retrofit.Builder and calls provideLoginInterface on the held module.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.api.LoginInterface;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLoginInterfaceFactory implements Factory<LoginInterface> {
  private final ApiModule module;
  /**
   * Resolves the String named "endpoint", the same one the main API and uploader use.
   */
  private final Provider<String> endPointProvider;
  private final Provider<Retrofit.Builder> builderProvider;

  public ApiModule_ProvideLoginInterfaceFactory(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.endPointProvider = endPointProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public LoginInterface get() {  
    // Each call builds a new Retrofit instance from the resolved builder; checkNotNull throws if
    // the module returns null.
    return Preconditions.checkNotNull(
        module.provideLoginInterface(endPointProvider.get(), builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginInterface> create(ApiModule module,
      Provider<String> endPointProvider,
      Provider<Retrofit.Builder> builderProvider) {  
    return new ApiModule_ProvideLoginInterfaceFactory(module, endPointProvider, builderProvider);
  }
}
