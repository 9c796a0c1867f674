/*
 * Dagger factory for the String named "vision"; each get() asks the module again and throws
 * NullPointerException if the result is null.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideVisionEndpointFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideVisionEndpointFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {  
    return Preconditions.checkNotNull(
        module.provideVisionEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiModule module) {  
    return new ApiModule_ProvideVisionEndpointFactory(module);
  }
}
