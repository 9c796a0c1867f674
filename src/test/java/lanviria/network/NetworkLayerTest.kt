/*
 * Tests single OkHttp interceptors and the pagination helper in isolation. Each HTTP test enqueues
 * one response on a MockWebServer, sends one call through a client holding only the interceptor
 * under test, and inspects what the server recorded or what the caller received. The server is
 * shut down after every test. The pagination test needs no server: it serves pages from an
 * in-memory map.
 */
package lanviria.network

import app.api.BasicAuthInterceptor
import app.api.BearerTokenInterceptor
import app.auth.DefaultSession
import app.auth.Session
import app.auth.UserSession
import app.preferences.PreferencesStore
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.Page
import java.net.URI
import java.util.Date
import lanviria.auth.data.remote.OAuthCredentials
import lanviria.backend.model.Image
import lanviria.backend.model.User
import lanviria.models.Key
import org.junit.Assert.assertNull
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    /**
     * JUnit creates a fresh instance for each test, so each test gets its own server, which stop
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * The interceptor gets a lambda returning the session rather than the session itself;
     * takeRequest blocks until the server has recorded the call.
     */
    private fun sendThrough(session: Session): okhttp3.mockwebserver.RecordedRequest {
        // An empty default response is enough for the call to complete.
        server.enqueue(MockResponse())
        val client = OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor { session }).build()
        client.newCall(Request.Builder().url(server.url("/api/v1/users/me")).build()).execute().close()
        return server.takeRequest()
    }

    @Test
    fun bearerTokenAndSenderGoWithASignedInSession() {
        val store = PreferencesStore(RuntimeEnvironment.getApplication(), "session")
        val user = User(
            key = Key("u1"), userName = "Ana", created = Date(), lastSeen = Date(),
            image = Image("https://images.example/u1.png"), credentials = OAuthCredentials("client", "secret")
        )
        // The token is saved into the store-backed session before any request is sent.
        val session = UserSession(store, user).apply { saveToken("t0k3n") }

        val sent = sendThrough(session)

        assertEquals("Bearer t0k3n", sent.getHeader("Authorization"))
        // The sender header carries the user's key, u1.
        assertEquals("u1", sent.getHeader("X-Lanviria-From"))
    }

    @Test
    fun withoutATokenNoAuthorizationIsSent() {
        // A store under its own name, with no token saved into it.
        val sent = sendThrough(DefaultSession(PreferencesStore(RuntimeEnvironment.getApplication(), "signed_out")))

        assertNull(sent.getHeader("Authorization"))
        assertNull(sent.getHeader("X-Lanviria-From"))
    }

    @Test
    fun basicAuthReplacesTheAuthorizationHeader() {
        server.enqueue(MockResponse())
        val client = OkHttpClient.Builder().addInterceptor(BasicAuthInterceptor()).build()

        client.newCall(
            Request.Builder().url(server.url("/api/v1/vision")).header("Authorization", "Bearer old").build()
        ).execute().close()

        val sent = server.takeRequest()
        // values lists every Authorization header, so a one-element list shows the Bearer header
        // was replaced rather than joined by a second one.
        assertEquals(listOf("Basic <BASE64_CREDENTIALS>"), sent.headers.values("Authorization"))
    }

    @Test
    fun loggingAnErrorResponseLeavesItsBodyForTheCaller() {
        // An error status with a JSON body, the kind of response the logging interceptor reads.
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"error":"USER_BANNED"}"""))
        val client = OkHttpClient.Builder().addInterceptor(LoggingInterceptor()).build()

        val response = client.newCall(Request.Builder().url(server.url("/api/v1/users/me")).build()).execute()

        // The caller can still read the full body after the logging interceptor has seen it.
        assertEquals("""{"error":"USER_BANNED"}""", response.body!!.string())
    }

    @Test
    fun paginationFollowsNextLinksUntilTheLastPage() {
        val second = URI("https://api.example/page2")
        val third = URI("https://api.example/page3")
        // Pages are keyed by the URI that leads to them; the third page has no next link, which
        // ends the chain, and every page reports the same total of 4.
        val pages = mapOf(
            second to Page(arrayOf("c"), third, 4L),
            third to Page(arrayOf("d"), null, 4L)
        )
        val first = Page(arrayOf("a", "b"), second, 4L)

        // The loader looks up each next link in the map, and the pages are flattened in order into
        // one list of items.
        val items = PaginationMapper<String, String> { Single.just(pages.getValue(it)) }
            .apply(first)
            .let { io.reactivex.Observable.wrap(it) }
            .flatMapIterable { it.results.toList() }
            .toList()
            .blockingGet()

        assertEquals(listOf("a", "b", "c", "d"), items)
    }
}
