/*
 * Dagger factory for Retrofit's Converter.Factory: each get call takes an ObjectMapper from its
 * provider and has RetrofitModule.provideConverter wrap it in a Jackson converter. As a result,
 * JSON mapping settings come from whichever ObjectMapper the graph binds. A null result throws a
 * NullPointerException with the message below.
 */
package lanviria.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class RetrofitModule_ProvideConverterFactory implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  private final Provider<ObjectMapper> objectMapperProvider;

  public RetrofitModule_ProvideConverterFactory(
      RetrofitModule module, Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public Converter.Factory get() {
    return Preconditions.checkNotNull(
        module.provideConverter(objectMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(
      RetrofitModule module, Provider<ObjectMapper> objectMapperProvider) {
    return new RetrofitModule_ProvideConverterFactory(module, objectMapperProvider);
  }
}
