/*
 * Dagger module for the shared OkHttp setup. The log level follows the environment's debug flag
 * and feeds the logging interceptor; that interceptor and ApplicationHeaders go onto a fresh
 * builder, and the plain client adds a 64 MB disk cache in "_http". ApiModule takes the builder,
 * not the finished client, and adds its own authenticator and cache.
 */
package lanviria.backend;

import java.io.File;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import lanviria.system.Environment;

@Module
public class OkHttpModule {

    /**
     * 64 * 1024 * 1024 = 67,108,864 bytes, computed in int and widened to long.
     */
    private static final long MAX_CACHE_SIZE = 64 * 1024 * 1024;


    @Provides
    HttpLoggingInterceptor.Level provideLogLevel(Environment environment) {
        // Debug builds log full request and response bodies; other builds log nothing.
        return environment.isDebug()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE;
    }


    @Provides
    HttpLoggingInterceptor providesLoggingInterceptor(HttpLoggingInterceptor.Level logLevel) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(logLevel);
        return logging;
    }


    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder(ApplicationHeaders headers,
                                                    HttpLoggingInterceptor logging) {

        // Logging runs as an application interceptor and headers as a network interceptor, so what
        // gets logged is the request before ApplicationHeaders adds its headers.
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addNetworkInterceptor(headers);

    }


    @Provides
    OkHttpClient provideOkHttpClient(Environment environment, OkHttpClient.Builder builder) {

        // A null directory from Environment leaves the client with no disk cache.
        final File cacheDir = environment.getCache("_http");

        return builder
                .cache(null == cacheDir ? null : new Cache(cacheDir, MAX_CACHE_SIZE))
                .build();

    }

}
