/*
 * Wires the app's HTTP stack as a Dagger module: it supplies two base-URL strings, Retrofit
 * interfaces for login, vision, the main API and multipart uploads, and the service objects
 * layered on top. The main API client is built by getSessionClient and kept per signed-in user in
 * the cache map, each with its own disk cache, authenticator and headers. Login has no
 * authenticator of its own, so it can be handed to the LanviriaAuthenticator that the API and
 * upload clients use. The vision client is built apart from the shared builder, with long timeouts
 * and basic auth.
 */
package lanviria.backend;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import app.api.BasicAuthInterceptor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import lanviria.api.ApiInterface;
import lanviria.api.LoginInterface;
import lanviria.api.MultiPartUploader;
import lanviria.api.VisionApi;
import lanviria.bus.AppEvents;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.session.Session;
import lanviria.session.SessionManager;
import lanviria.system.Environment;

import retrofit2.Retrofit;

@Module
public class ApiModule {

    /**
     * Disk limit for each per-user cache: 10 * 1024 * 1024 = 10,485,760 bytes, passed to every
     * okhttp3.Cache that getSessionClient builds.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024; // 10MB

    /**
     * User key to the client built for that user; a null key stands for no signed-in user, which
     * HashMap accepts. Nothing in this class removes entries, so a client keeps the Session and
     * authenticator it was first built with. Touched only inside synchronized getSessionClient.
     */
    private final Map<Key<User>, OkHttpClient> cache = new HashMap<>();


    @Provides @Named("endpoint")
    String provideEndpoint() {
        return BaseUrl.of("https://api.app.example/");
    }

    @Provides @Named("vision")
    String provideVisionEndpoint() {
        return BaseUrl.of("https://vision-test.app.example/");
    }

    /**
     * No client is set here, so login calls use whatever client the injected Retrofit.Builder
     * carries, without the per-user authenticator; this lets LoginInterface itself be passed into
     * LanviriaAuthenticator below.
     */
    @Provides
    LoginInterface provideLoginInterface(@Named("endpoint") String endPoint, Retrofit.Builder builder) {
        return builder
                .baseUrl(endPoint)
                .build()
                .create(LoginInterface.class);
    }


    @Provides
    VisionApi provideVisionApiInterface(@Named("vision") String endPoint,
                                        Retrofit.Builder builder,
                                        HttpLoggingInterceptor loggin) {

        // Starts from a fresh OkHttpClient.Builder rather than the injected one, so
        // ApplicationHeaders and the HTTP cache from OkHttpModule don't apply; only logging and
        // BasicAuthInterceptor run. Connect, write and read each wait up to three minutes, and
        // only HTTP/1.1 is offered, so HTTP/2 is never negotiated.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3,TimeUnit.MINUTES)
                .readTimeout(3,TimeUnit.MINUTES)
                .addInterceptor(loggin)
                .addInterceptor(new BasicAuthInterceptor())
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .build();

        return builder
                .baseUrl(endPoint)
                .client(okHttpClient)
                .build()
                .create(VisionApi.class);
    }


    @Provides
    ApiInterface provideApiInterface(@Named("endpoint") String endPoint,
                                     Retrofit.Builder builder,
                                     OkHttpClient.Builder client,
                                     Session session,
                                     LoginInterface login,
                                     SessionManager manager,
                                     Environment environment
    ) {

        // Clients are reused per user key, so repeated injections for the same user share one
        // client, its connection pool and its disk cache.
        final OkHttpClient okClient = getSessionClient(environment, session, client, login, manager);

        return builder
                .baseUrl(endPoint)
                .client(okClient)
                .build()
                .create(ApiInterface.class);
    }


    @Provides
    MultiPartUploader provideUploader(@Named("endpoint") String endPoint,
                                      Retrofit.Builder builder,
                                      OkHttpClient.Builder client,
                                      Session session,
                                      LoginInterface login,
                                      SessionManager manager) {

        // A read timeout of zero means OkHttp never times out reads, so slow uploads aren't cut
        // off. Unlike provideApiInterface, this client isn't kept in the per-user map, so each
        // injection builds a new one from the injected builder.
        final OkHttpClient okClient = client
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .authenticator(new LanviriaAuthenticator(manager, session, login))
                .addNetworkInterceptor(new LanviriaHeaders(session))
                .build();

        return builder
                .baseUrl(endPoint)
                .client(okClient)
                .build()
                .create(MultiPartUploader.class);
    }


    @Provides
    ApiServiceImpl provideApiServiceImpl(ApiInterface apiInterface, Session session, MultiPartUploader uploader) {
        return new ApiServiceImpl(apiInterface, session);
    }


    @Provides
    ApiService provideApiService(ApiServiceImpl impl, AppEvents appEvents) {
        // Callers asking for ApiService get the ApiServiceImpl wrapped together with AppEvents,
        // not the bare implementation.
        return new ApiServiceWithEvents(impl, appEvents);
    }

    // One client per user, each with its own HTTP cache directory.
    private synchronized OkHttpClient getSessionClient(Environment environment,
                                                       Session session,
                                                       OkHttpClient.Builder clientBuilder,
                                                       LoginInterface login,
                                                       SessionManager manager) {

        // Local disk cache; the field of the same name, the per-user map, is reached as
        // this.cache.
        final Cache cache;
        final User user = session.getUser();
        // A missing user gives a null key, which later selects the shared "_user" directory.
        final Key<User> key = user == null ? null : user.key();

        // Lookup happens under the method's lock, so two threads for the same user can't both
        // build a client.
        OkHttpClient client = this.cache.get(key);

        if (client == null) {

            // Example: a user whose key name is "42" gets directory "_42"; with no user it's
            // "_user". When Environment returns null, the client is built with no disk cache.
            final File cacheDir = environment.getCache(key == null ? "_user" : "_" + key.name());
            cache = null == cacheDir ? null : new Cache(cacheDir, CACHE_SIZE);

            // The injected builder is changed in place and then built; the resulting client keeps
            // this session, login and manager for as long as it stays in the map.
            client = clientBuilder
                    .cache(cache)
                    .authenticator(new LanviriaAuthenticator(manager, session, login))
                    .addNetworkInterceptor(new LanviriaHeaders(session))
                    .build();

            this.cache.put(key, client);

        }

        return client;

    }


}
