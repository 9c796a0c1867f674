package lanviria.backend.dagger

object EndpointModule {

  fun provideEndpoint(): String {
    // Retrofit's baseUrl needs this trailing slash, or building throws.
    return "https://api.marketplace.example/"
  }
}
