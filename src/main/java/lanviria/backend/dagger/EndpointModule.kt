/*
 * Supplies one fixed base URL string, passed through BaseUrl.of.
 */
package lanviria.backend.dagger

import lanviria.backend.BaseUrl

object EndpointModule {

  fun provideEndpoint(): String {
    return BaseUrl.of("https://api.marketplace.example/")
  }
}
