/*
 * Configures the OkHttp clients behind the Retrofit services. Each client starts from
 * provideBaseOkHttpBuilder, which sets a shared disk cache and a fixed interceptor chain. Each
 * provider then adds its own auth interceptor and timeouts before building. The bearer-token
 * client also gets ReauthInterceptor as its authenticator, which needs AuthApi, and AuthApi is
 * served through the plain login client.
 */
package lanviria.backend.dagger

import app.api.AuthApi
import app.api.BasicAuthInterceptor
import app.api.BearerTokenInterceptor
import app.api.ReauthInterceptor
import blocker.BlockerInterceptor
import javax.inject.Provider
import lanviria.network.HeaderInterceptor
import lanviria.network.LoggingInterceptor
import lanviria.network.UserBanInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import lanviria.app.LanviriaApp
import app.auth.Session
import java.util.concurrent.TimeUnit

object OkHttpModule {

  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes of disk space for cached responses.
   */
  private const val MAX_CACHE_SIZE = 10 * 1024 * 1024L

  /**
   * This is lazy, so the single Cache is made on the first client build, and LanviriaApp.context
   * must already be set by then; OkHttp expects only one Cache per directory.
   */
  private val httpCache: Cache by lazy {
    val cacheDir = LanviriaApp.context.cacheDir
    Cache(cacheDir, MAX_CACHE_SIZE)
  }

  private fun getCache(): Cache {
    return httpCache
  }

  fun provideBaseOkHttpBuilder(
    headersInterceptor: HeaderInterceptor,
    httpLoggingInterceptor: HttpLoggingInterceptor,
    lanviriaLoggingInterceptor: LoggingInterceptor,
    blockerInterceptor: BlockerInterceptor,
    banWatcherInterceptor: UserBanInterceptor,
  ): OkHttpClient.Builder {
    return OkHttpClient
      .Builder()
      .cache(getCache())
      .retryOnConnectionFailure(true)
      .addNetworkInterceptor(headersInterceptor)
      .addInterceptor(banWatcherInterceptor)
      .addInterceptor(blockerInterceptor)
      .addInterceptor(httpLoggingInterceptor)
      .addInterceptor(lanviriaLoggingInterceptor)
  }

  fun provideOkHttpLoggingInterceptor(): HttpLoggingInterceptor {
    val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
      level = HttpLoggingInterceptor.Level.NONE
    }
    return httpLoggingInterceptor
  }

  fun provideLoginClient(
    okHttpBaseBuilder: OkHttpClient.Builder,
  ): OkHttpClient {
    // This client has no bearer interceptor or authenticator, so login calls carry no token and a
    // 401 does not start reauthentication.
    return okHttpBaseBuilder.build()
  }

  fun provideLanviriaApiClient(
    okHttpBaseBuilder: OkHttpClient.Builder,
    bearerInterceptor: BearerTokenInterceptor,
    bearerAuthenticator: ReauthInterceptor,
  ): OkHttpClient {
    return okHttpBaseBuilder
      .addInterceptor(bearerInterceptor)
      .authenticator(bearerAuthenticator)
      .callTimeout(3, TimeUnit.MINUTES)
      .build()
  }

  fun provideLanviriaBasicAuthInterceptor(): BasicAuthInterceptor {
    return BasicAuthInterceptor()
  }

  fun provideLanviriaBearerAuthInterceptor(session: Provider<Session>): BearerTokenInterceptor {
    return BearerTokenInterceptor(session)
  }

  fun provideLanviriaAuthenticator(
    session: Provider<Session>,
    login: AuthApi,
  ): ReauthInterceptor {
    return ReauthInterceptor(session, login)
  }

  fun provideTempDeliveryClient(
    okHttpBaseBuilder: OkHttpClient.Builder,
    basicInterceptor: BasicAuthInterceptor,
  ): OkHttpClient {
    return okHttpBaseBuilder
      .addInterceptor(basicInterceptor)
      .build()
  }

  fun provideRecognitionClient(
    okHttpBaseBuilder: OkHttpClient.Builder,
    basicInterceptor: BasicAuthInterceptor,
  ): OkHttpClient {
    return okHttpBaseBuilder
      .readTimeout(3, TimeUnit.MINUTES)
      .writeTimeout(3, TimeUnit.MINUTES)
      .callTimeout(3, TimeUnit.MINUTES)
      .addInterceptor(basicInterceptor)
      .build()
  }

  fun provideUploaderClient(
    okHttpBaseBuilder: OkHttpClient.Builder,
    basicInterceptor: BasicAuthInterceptor,
  ): OkHttpClient {
    return okHttpBaseBuilder
      .addInterceptor(basicInterceptor)
      .readTimeout(1, TimeUnit.MINUTES)
      .writeTimeout(1, TimeUnit.MINUTES)
      .callTimeout(1, TimeUnit.MINUTES)
      .build()
  }
}
