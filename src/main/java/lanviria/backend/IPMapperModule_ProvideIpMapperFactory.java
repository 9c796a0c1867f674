/*
 * Dagger factory for IPMapper: each get() resolves a Retrofit.Builder and calls provideIpMapper,
 * which builds a new Retrofit instance every time. A null result from the module makes
 * checkNotNull throw NullPointerException with the given message.
 */
package lanviria.backend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.api.IPMapper;

import retrofit2.Retrofit;

public final class IPMapperModule_ProvideIpMapperFactory implements Factory<IPMapper> {
  private final IPMapperModule module;
  private final Provider<Retrofit.Builder> builderProvider;

  public IPMapperModule_ProvideIpMapperFactory(IPMapperModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public IPMapper get() {  
    return Preconditions.checkNotNull(
        module.provideIpMapper(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPMapper> create(IPMapperModule module,
      Provider<Retrofit.Builder> builderProvider) {  
    return new IPMapperModule_ProvideIpMapperFactory(module, builderProvider);
  }
}
