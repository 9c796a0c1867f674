package lanviria.dagger;

import com.fasterxml.jackson.databind.ObjectMapper;

import lanviria.factory.JacksonFactory;

public class JacksonModule {
  /**
   * The mapper comes from JacksonFactory; nothing is configured here.
   */
  ObjectMapper providesObjectMapper() {
    return JacksonFactory.get();
  }
}
