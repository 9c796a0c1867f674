/*
 * Builds the Retrofit service interfaces the app calls. Places and postal-code lookups each get
 * their own OkHttp client with only the logging interceptor, a fixed external base URL and the
 * Jackson converter. The other services start from the builder made by
 * providesBaseRetrofitBuilder, which already holds the endpoint, Jackson and the RxJava2 adapter.
 * Each of them then plugs in its own lazily supplied OkHttp client as the call factory.
 */
package lanviria.backend.dagger

import app.api.AuthApi
import dagger.Lazy
import app.upload.ImageUploadApi as UploadApi
import app.upload.PredictionApi as VisionApi
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import lanviria.backend.BaseUrl
import lanviria.delivery.address.data.remote.CepApiService
import lanviria.places.data.remote.PlacesApiService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

object ApiModule {

  fun providePlacesApiService(
    httpLoggingInterceptor: HttpLoggingInterceptor,
    jacksonFactory: JacksonConverterFactory,
  ): PlacesApiService {
    // A fresh builder is made here, so this client shares no cache, timeouts or auth interceptors
    // with the clients from OkHttpModule.
    val httpClient = OkHttpClient.Builder()

    httpClient.addInterceptor(httpLoggingInterceptor)

    // No call adapter is added, so PlacesApiService methods must return types Retrofit supports by
    // default, such as Call.
    return Retrofit.Builder()
      .baseUrl(BaseUrl.of("https://maps.googleapis.com/"))
      .client(httpClient.build())
      .addConverterFactory(jacksonFactory)
      .build()
      .create(PlacesApiService::class.java)
  }

  fun provideCepApiService(
    jacksonFactory: JacksonConverterFactory,
    httpLoggingInterceptor: HttpLoggingInterceptor,
  ): CepApiService {
    val httpClient = OkHttpClient.Builder()

    httpClient.addInterceptor(httpLoggingInterceptor)

    return Retrofit.Builder()
      .client(httpClient.build())
      .baseUrl(BaseUrl.of("https://viacep.com.br/"))
      .addConverterFactory(jacksonFactory)
      .build()
      .create(CepApiService::class.java)
  }

  fun provideLoginInterface(
    loginClient: Lazy<OkHttpClient>,
    baseRetrofitBuilder: Retrofit.Builder,
  ): AuthApi {

    // The lambda calls loginClient.get() only when a request is made, so the OkHttpClient is not
    // built when this service is created; the providers below repeat this pattern with their own
    // clients.
    return baseRetrofitBuilder
      .callFactory { loginClient.get().newCall(it) }
      .build()
      .create(AuthApi::class.java)
  }

  fun provideVisionApiInterface(
    recognitionClient: Lazy<OkHttpClient>,
    baseRetrofitBuilder: Retrofit.Builder,
  ): VisionApi {
    return baseRetrofitBuilder
      .callFactory { recognitionClient.get().newCall(it) }
      .build()
      .create(VisionApi::class.java)
  }

  fun provideUploader(
    uploaderClient: Lazy<OkHttpClient>,
    baseRetrofitBuilder: Retrofit.Builder,
  ): UploadApi {
    return baseRetrofitBuilder
      .callFactory { uploaderClient.get().newCall(it) }
      .build()
      .create(UploadApi::class.java)
  }

  fun provideLanviriaService(
    lanviriaApiClient: Lazy<OkHttpClient>,
    baseRetrofitBuilder: Retrofit.Builder,
  ): LanviriaApi {
    return baseRetrofitBuilder
      .callFactory { lanviriaApiClient.get().newCall(it) }
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()
      .create(LanviriaApi::class.java)
  }

  fun provideLanviriaServiceUnauth(
    lanviriaApiClient: Lazy<OkHttpClient>,
    baseRetrofitBuilder: Retrofit.Builder,
  ): LegacyLanviriaApi {
    return baseRetrofitBuilder
      .callFactory { lanviriaApiClient.get().newCall(it) }
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()
      .create(LegacyLanviriaApi::class.java)
  }

  /**
   * Retrofit's baseUrl throws IllegalArgumentException if endPoint cannot be parsed or its path
   * does not end in a slash.
   */
  @Suppress("DEPRECATION")
  internal fun providesBaseRetrofitBuilder(
    jacksonFactory: JacksonConverterFactory,
    endPoint: String,
  ): Retrofit.Builder {
    return Retrofit.Builder()
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(jacksonFactory)
      .baseUrl(endPoint)
  }
}
