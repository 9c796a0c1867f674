/*
 * Dagger Factory whose get() asks JacksonModule.providesObjectMapper for an ObjectMapper on each
 * call.
 */
package lanviria.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JacksonModule_ProvidesObjectMapperFactory implements Factory<ObjectMapper> {
  private final JacksonModule module;

  public JacksonModule_ProvidesObjectMapperFactory(JacksonModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return proxyProvidesObjectMapper(module);
  }

  public static JacksonModule_ProvidesObjectMapperFactory create(JacksonModule module) {
    return new JacksonModule_ProvidesObjectMapperFactory(module);
  }

  /**
   * Both get() and outside callers go through here, so a null from the module always becomes a
   * NullPointerException.
   */
  public static ObjectMapper proxyProvidesObjectMapper(JacksonModule module) {
    return Preconditions.checkNotNull(module.providesObjectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
