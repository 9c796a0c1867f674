/*
 * Drives the app's configured backend client, taken from LanviriaApp.component, against
 * TestLanviriaApp.backend. The tests cover renewing an expired token, blocking the app when the
 * signed-in user is banned, and turning error bodies and network failures into messages. signIn
 * turns the session manager's sign-in into a future and pumps the paused main looper until that
 * future completes, so each test starts from a real session.
 */
package lanviria.network

import android.os.Looper
import block.BlockReason
import java.time.Duration
import java.util.concurrent.TimeUnit
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.backend.ApiError
import lanviria.block.view.AppBlockedActivity
import lanviria.extensions.asApiError
import lanviria.extensions.isHttpNotFoundError
import lanviria.extensions.isNetworkException
import lanviria.util.ErrorMessageFactory
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's backend client, with its interceptors and authenticator, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {

    private fun signIn(email: String, password: String) {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential(email, password)).toFuture()
        // Up to 200 rounds, each advancing the main looper 50 ms and sleeping 10 ms of real time
        // for background threads; get then waits at most one more second and rethrows a failed
        // sign-in.
        for (i in 0 until 200) {
            if (signIn.isDone) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        signIn.get(1, TimeUnit.SECONDS)
    }

    /**
     * A getter, so each use builds a fresh request for the signed-in user's own record.
     */
    private val me get() = Request.Builder().url(TestLanviriaApp.backend!!.url() + "api/v1/users/me").build()

    @Test
    fun anExpiredTokenIsRenewedWithTheSessionsClientCredentialsAndTheCallRepeated() {
        signIn("ana@example.com", "secret1")
        // A token the backend does not know, so the first call is refused and the authenticator
        // has to renew it.
        LanviriaApp.component.currentSession.get().saveToken("expired")

        val response = LanviriaApp.component.lanviriaApiClient().newCall(me).execute()

        assertEquals(200, response.code)
        assertTrue(response.body!!.string().contains("ana@example.com"))
        // The session now holds the renewed token instead of the bad one.
        assertNotEquals("expired", LanviriaApp.component.currentSession.get().token)
    }

    @Test
    fun aBanOfTheSignedInUserBlocksTheApp() {
        signIn("bruno@example.com", "secret2")
        // One successful call before the ban; close releases its body.
        LanviriaApp.component.lanviriaApiClient().newCall(me).execute().close()
        // u2 is Bruno's account, the one signed in above; banning it makes the next call answer
        // 403.
        TestLanviriaApp.backend!!.state.accounts.getValue("u2").banned = true
        try {
            val response = LanviriaApp.component.lanviriaApiClient().newCall(me).execute()

            assertEquals(403, response.code)
            assertTrue(LanviriaApp.isAppBlocked)
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(AppBlockedActivity::class.java.name, started.component!!.className)
            assertEquals(BlockReason.USER_BANNED, started.getSerializableExtra("extra_block_type"))
        } finally {
            // App-wide block state is reset in finally so a failing assertion cannot leave later
            // tests blocked.
            LanviriaApp.appBlock = false to null
        }
    }

    @Test
    fun apiErrorsAreReadFromTheBodyAndTurnedIntoMessages() {
        val api = LanviriaApp.component.remoteServiceUnauth
        // runCatching turns the blockingGet error into a value, and !! makes the test fail if the
        // call succeeded.
        val notFound = runCatching { api.getListingLegacy("nowhere").blockingGet() }.exceptionOrNull()!!

        assertTrue(notFound.isHttpNotFoundError)
        assertEquals("LISTING_NOT_FOUND", notFound.asApiError()?.errorType)
        assertEquals("Not found.", ErrorMessageFactory.get(notFound, "default"))

        // Closing the backend makes the next call fail at connection, giving a network exception
        // instead of an HTTP error.
        TestLanviriaApp.backend!!.close()
        val offline = runCatching { api.getListingLegacy("l1").blockingGet() }.exceptionOrNull()!!
        assertTrue(offline.isNetworkException)
        assertEquals("No connection. Check your network and try again.", ErrorMessageFactory.get(offline, "default"))
    }
}
