/*
 * Robolectric test of sign-up and sign-in through the app component's session manager, run against
 * the test app's backend, whose accounts the test reads back.
 */
package app.auth

import android.os.Looper
import io.reactivex.Single
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.session.WrongPasswordException
import lanviria.util.DigestUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    /** The single's result or error, idling the main looper that its callbacks are observed on. */
    private fun <T : Any> await(single: Single<T>): Result<T> {
        var result: Result<T>? = null
        // The callbacks only store the outcome. The loop below drives the main looper until an
        // outcome arrives.
        single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        // It runs up to 3000 rounds of 50 ms looper time plus a 10 ms real sleep, so it waits at
        // least 30 s of real time before failing.
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /** A new account signs in with its password; a wrong password is refused and signs nobody in. */
    @Test
    fun signUpThenSignInRefusingAWrongPassword() {
        val auth = LanviriaApp.component().sessionManager
        // Passwords go out as SHA-256 digests. Sign-up blocks directly, while the sign-in Singles
        // go through await.
        auth.signup("Carla", "carla@example.com", DigestUtils.sha256("secret3")).blockingAwait()

        val refused = await(auth.signInWithBasic(BasicCredential("carla@example.com", DigestUtils.sha256("wrong1"))))
        assertTrue(refused.exceptionOrNull() is WrongPasswordException)
        assertNull(auth.session.user)

        val session = await(auth.signInWithBasic(BasicCredential("carla@example.com", DigestUtils.sha256("secret3")))).getOrThrow()
        assertEquals("Carla", session.user?.userName)
        // The session user's key name must equal the id of the only backend account with that
        // e-mail, so sign-up created exactly one.
        assertEquals(session.user?.key?.name(), TestLanviriaApp.backend!!.state.accounts.values.single { it.email == "carla@example.com" }.id)
    }
}
