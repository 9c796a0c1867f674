/*
 * Dagger module that supplies a Jackson converter built on the injected ObjectMapper, and a
 * Retrofit.Builder wired to the injected OkHttpClient with RxJava call adapters. The builder has
 * no base URL yet, and Retrofit refuses to build without one, so callers must set it.
 */
package lanviria.backend;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import lanviria.system.Environment;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

@Module
public class RetrofitModule {

    @Provides
    Retrofit.Builder provideRetrofitBuilder(Environment environment, OkHttpClient httpClient, Converter.Factory factory) {
        final Retrofit.Builder builder = new Retrofit.Builder().client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(factory);
        if (environment.isDebug()) {
            // Eager validation makes Retrofit check all of a service interface's methods when
            // create is called, so bad annotations surface at startup in debug builds.
            builder.validateEagerly(true);
        }
        return builder;
    }

    @Provides
    Converter.Factory provideConverter(ObjectMapper objectMapper) {
        return JacksonConverterFactory.create(objectMapper);
    }
}
