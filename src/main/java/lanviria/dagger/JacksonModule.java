/*
 * Supplies the ObjectMapper for injection by returning whatever JacksonFactory.get gives.
 */
package lanviria.dagger;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Module;
import dagger.Provides;

import lanviria.factory.JacksonFactory;

@Module
public class JacksonModule {
  @Provides
  ObjectMapper providesObjectMapper() {
    return JacksonFactory.get();
  }
}
