/*
 * Dagger module that gives IPMapper its own Retrofit instance, built from the injected builder
 * with a fixed base URL.
 */
package lanviria.backend;

import dagger.Module;
import dagger.Provides;

import lanviria.api.IPMapper;

import retrofit2.Retrofit;

@Module
public class IPMapperModule {

    private static final String ENDPOINT = "https://api.app.example";

    @Provides
    IPMapper provideIpMapper(Retrofit.Builder builder) {

        // No client is set, so the call uses whatever client the injected Retrofit.Builder
        // carries.
        return builder
                .baseUrl(BaseUrl.of(ENDPOINT))
                .build()
                .create(IPMapper.class);
    }

}
