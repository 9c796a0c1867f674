/*
 * Loads a user's profile through GetUserUsecase and the LanviriaRemoteServiceUnauth interface,
 * built with the app's Jackson converter and RxJava2 adapter. It runs against a local test backend
 * that each test instance starts and that is closed after the test. No sign-in happens first, so
 * the call must succeed without a session.
 */
package lanviria.usecases

import lanviria.backend.JacksonModule
import lanviria.backend.LanviriaRemoteServiceUnauth
import lanviria.models.Key
import lanviria.models.core.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class GetUserUsecaseTest {

    private val backend = BackendStandIn.start()

    private val service: LanviriaRemoteServiceUnauth = Retrofit.Builder()
        .baseUrl(backend.url())
        .addConverterFactory(JacksonModule.provideJacksonConverter(JacksonModule.providesObjectMapper()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(LanviriaRemoteServiceUnauth::class.java)

    @After
    fun close() = backend.close()

    @Test
    fun loadsAProfileFromTheBackendWithoutASession() {
        // blockingGet waits for the single result and throws if the request fails.
        val user = GetUserUsecase(service).get(Key<User>("u1")).blockingGet()
        assertEquals("Ana", user.username())
    }
}
