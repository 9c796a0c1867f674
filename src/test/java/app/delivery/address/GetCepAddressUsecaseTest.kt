/*
 * Looks up a CEP through GetCepAddressUsecase against the backend started by BackendStandIn. The
 * CepApiService is built with the Jackson converter and no RxJava call adapter. Each lookup runs
 * under runBlocking.
 */
package app.delivery.address

import kotlinx.coroutines.runBlocking
import lanviria.backend.JacksonModule
import lanviria.delivery.address.data.remote.CepApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class GetCepAddressUsecaseTest {

    private val backend = BackendStandIn.start()

    /** The CEP service as ApiModule builds it, pointed at the stand-in. */
    private val usecase = GetCepAddressUsecase(
        Retrofit.Builder()
            .baseUrl(backend.url())
            .addConverterFactory(JacksonModule.provideJacksonConverter(JacksonModule.providesObjectMapper()))
            .build()
            .create(CepApiService::class.java)
    )

    @After
    fun close() = backend.close()

    @Test
    fun aCepIsLookedUpIntoItsAddressParts() {
        // The hyphenated form is accepted, and the returned zip keeps it.
        val address = runBlocking { usecase("01310-100") }

        assertEquals("01310-100", address.zip)
        assertEquals("Avenida Paulista", address.addressName)
        assertEquals("Bela Vista", address.neighborhood)
        assertEquals("São Paulo", address.city)
        assertEquals("SP", address.state)
    }

    @Test
    fun aCepWithoutItsEightDigitsIsRefused() {
        // The refusal surfaces as Retrofit's HttpException with the backend's 400. fail is reached
        // only if the lookup returns normally.
        try {
            runBlocking { usecase("0131") }
            fail("a short CEP was looked up")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }
}
