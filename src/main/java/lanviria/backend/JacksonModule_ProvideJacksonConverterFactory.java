/*
 * Dagger Factory whose get() asks JacksonModule.provideJacksonConverter for a
 * JacksonConverterFactory, passing the ObjectMapper its provider returns at that time.
 */
package lanviria.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class JacksonModule_ProvideJacksonConverterFactory implements Factory<JacksonConverterFactory> {
  private final JacksonModule module;
  /**
   * Queried on every get(), so the provider's own scoping decides whether converters share one
   * ObjectMapper.
   */
  private final Provider<ObjectMapper> jacksonMapperProvider;

  public JacksonModule_ProvideJacksonConverterFactory(JacksonModule module, Provider<ObjectMapper> jacksonMapperProvider) {
    this.module = module;
    this.jacksonMapperProvider = jacksonMapperProvider;
  }

  @Override
  public JacksonConverterFactory get() {
    return proxyProvideJacksonConverter(module, jacksonMapperProvider.get());
  }

  public static JacksonModule_ProvideJacksonConverterFactory create(JacksonModule module, Provider<ObjectMapper> jacksonMapperProvider) {
    return new JacksonModule_ProvideJacksonConverterFactory(module, jacksonMapperProvider);
  }

  /**
   * Both get() and direct callers pass through here; Preconditions.checkNotNull turns a null from
   * the module into a NullPointerException with the message shown.
   */
  public static JacksonConverterFactory proxyProvideJacksonConverter(JacksonModule module, ObjectMapper mapper) {
    return Preconditions.checkNotNull(module.provideJacksonConverter(mapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
