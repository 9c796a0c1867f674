/*
 * Supplies the endpoint string from ApiModule.provideEndpoint, which takes no inputs, so the
 * factory keeps only the module.
 */
package lanviria.backend.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideEndpointFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return proxyProvideEndpoint(module);
  }

  public static ApiModule_ProvideEndpointFactory create(ApiModule module) {
    return new ApiModule_ProvideEndpointFactory(module);
  }

  public static String proxyProvideEndpoint(ApiModule instance) {
    // An empty string passes; only null fails, with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
