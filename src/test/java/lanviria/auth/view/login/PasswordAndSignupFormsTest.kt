/*
 * Exercises the sign-up, forgotten-password and reset-password forms, and checks the backend's
 * stored accounts and tokens rather than only the screens. login opens LoginActivity and jumps
 * straight to one dialog through a show call on the activity. Each test then fills fields, clicks
 * submit and polls. A polling round gives the main looper 50 ms of clock time and then sleeps 10
 * ms of real time so background requests can progress, for at most 3000 rounds. The backend's
 * state is read inside synchronized blocks because the backend updates it from other threads.
 */
package lanviria.auth.view.login

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.view.reset.ResetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordAndSignupFormsTest {

    /** The login screen with [show] run on it once its first dialog is up. */
    private fun login(show: (LoginActivity) -> Unit): LoginActivity {
        // On a device the manifest's FacebookInitProvider starts the Facebook SDK before any screen.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.mypopsy.android.FacebookInitProvider")
        // setup() brings the activity to resumed before show runs, so the fragment manager can
        // take the dialog the test asks for.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // show runs before the idle below, so its dialog transaction is executed in the same pass
        // as setup's.
        show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The sign-up form refuses an empty password: no account is made; filled in, it registers the account. */
    @Test
    fun signUpRefusesAnEmptyPassword() {
        // Opens the register dialog with the e-mail already given, so the form needs only a name
        // and the passwords.
        val activity = login { it.showSignup("carla@example.com") }
        val form = (activity.supportFragmentManager.findFragmentByTag("register") as DialogFragment).dialog!!
        form.findViewById<EditText>(R.id.edit_username)!!.setText("Carla")
        // This first submit leaves both password fields empty.
        form.findViewById<Button>(R.id.btn_submit)!!.performClick()
        val state = TestLanviriaApp.backend!!.state
        fun carla() = synchronized(state) { state.accounts.values.firstOrNull { it.email == "carla@example.com" } }
        // Proving that no account was made has no condition to wait for, so half a second of real
        // time lets any request reach the backend before the check.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // carla() looks accounts up by e-mail and returns null when none matches.
        assertEquals(null, carla())

        form.findViewById<EditText>(R.id.edit_password)!!.setText("secret3")
        form.findViewById<EditText>(R.id.edit_confirmation_password)!!.setText("secret3")
        form.findViewById<Button>(R.id.btn_submit)!!.performClick()
        // Each round advances the looper clock by 50 ms and runs what is due, then sleeps 10 ms;
        // 3000 rounds bound the wait at about 3000 × 60 ms, roughly three minutes.
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (activity.supportFragmentManager.findFragmentByTag("register_confirmation") != null) break
            Thread.sleep(10)
        }
        // The account found by e-mail must carry the name typed into the form.
        assertEquals("Carla", carla()?.name)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("register_confirmation"))
    }

    /** A forgotten password is asked for by e-mail; the mailed link's screen sets a new one, which then signs in. */
    @Test
    fun aForgottenPasswordIsResetWithTheMailedToken() {
        val activity = login { it.showForgotPassword("ana@example.com") }
        val forgot = (activity.supportFragmentManager.findFragmentByTag("forgot_email") as DialogFragment).dialog!!
        forgot.findViewById<EditText>(R.id.edit_forgot)!!.setText("ana@example.com")
        forgot.findViewById<Button>(R.id.btn_submit)!!.performClick()
        val state = TestLanviriaApp.backend!!.state
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Waits until the backend has issued at least one reset token for account u1, the key
            // the session reports after the reset.
            if (synchronized(state) { state.resetTokensOf("u1") }.isNotEmpty()) break
            Thread.sleep(10)
        }
        // single() throws if the request left zero tokens or more than one.
        val token = synchronized(state) { state.resetTokensOf("u1") }.single()

        // Builds the reset link's task stack with the token in its bundle, as a mailed link would
        // deliver it.
        val link = ResetPasswordActivity.DeepLinking.resetPassword(RuntimeEnvironment.getApplication(), android.os.Bundle().apply { putString("token", token) })
        // editIntentAt(1) takes the second intent of that stack and launches it as the reset
        // screen.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, link.editIntentAt(1)).setup().get()
        reset.findViewById<EditText>(R.id.edit_password)!!.setText("newpass1")
        reset.findViewById<EditText>(R.id.edit_confirm_password)!!.setText("newpass1")
        reset.findViewById<Button>(R.id.btn_submit)!!.performClick()
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (reset.isFinishing) break
            Thread.sleep(10)
        }

        // The reset screen finishes only after the new password was accepted.
        assertEquals(true, reset.isFinishing)
        // After the reset the app signs in with the new password, so the session now holds account
        // u1.
        assertEquals("u1", LanviriaApp.component().sessionManager.session.user?.key?.name())
        // The backend keeps the password as a SHA-256 digest, so matching the digest of the new
        // password shows that it replaced the old one.
        assertEquals(lanviria.util.DigestUtils.sha256("newpass1"), synchronized(state) { state.accounts["u1"]!!.password })
    }
}
