/*
 * Drives the login screen through the e-mail path against the test backend. A button on the first
 * dialog opens the e-mail step. Submitting that step, by button or by the keyboard's search key,
 * leads to the existing-user password dialog, and submitting the password signs in. Each test
 * first registers the Facebook content provider, builds LoginActivity and idles the main looper so
 * the opening dialog is attached. It then alternates clicks with idleUntil, because the sign-in
 * work finishes off the main thread. The first test checks that the result intent and the session
 * manager hold the same user.
 */
package lanviria.auth.view.login

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.backend.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /** Idles the main looper until [done] holds, while Rx work runs on its own threads. */

    /** E-mail sign-in: the login dialog, the e-mail step, then the password form sign ana in. */
    @Test
    fun signingInByEmailFinishesWithTheSignedInUser() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // On a device the manifest's FacebookInitProvider starts the Facebook SDK before any screen.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.mypopsy.android.FacebookInitProvider")
        // setup() takes the activity through create, start and resume, so its first dialog
        // fragment has been committed by the time the test looks it up.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup()
        val activity = controller.get()
        // Runs the fragment transactions posted during setup; without this,
        // findFragmentByTag("email_input") returns null and the cast below throws.
        shadowOf(Looper.getMainLooper()).idle()
        // Looks a dialog up by tag and throws if the tag is absent or the fragment has no dialog
        // yet, so callers use it only after waiting.
        fun dialog(tag: String) = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!

        dialog("email_input").findViewById<Button>(R.id.btn_email)!!.performClick()
        // The e-mail step is looked up by type rather than tag and is only added after looper
        // work, so the test waits for it before touching its fields.
        idleUntil { activity.supportFragmentManager.fragments.any { it is app.email.EmailInputDialog } }
        val emailStep = activity.supportFragmentManager.fragments.first { it is app.email.EmailInputDialog } as DialogFragment
        emailStep.dialog!!.findViewById<EditText>(R.id.edit_email)!!.setText("ana@example.com")
        emailStep.dialog!!.findViewById<Button>(R.id.btn_next)!!.performClick()
        // The password dialog appears only after the backend has answered for this address, with
        // the answer delivered through the main looper.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("existing_user") != null }

        val signIn = dialog("existing_user")
        signIn.findViewById<EditText>(R.id.edit_password)!!.setText("secret1")
        signIn.findViewById<Button>(R.id.btn_submit)!!.performClick()
        // The activity finishes once sign-in succeeds, so isFinishing is the signal that its
        // result has been set.
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The user extra may be missing, so the cast is nullable and the asserts below use safe
        // calls.
        val user = shadowOf(activity).resultIntent.getSerializableExtra("android.intent.extra.USER") as User?
        assertEquals("Ana", user?.userName)
        // Comparing keys ties the user handed back to the caller to the session the application
        // now holds.
        assertEquals(user?.key, LanviriaApp.component().sessionManager.session.user?.key)
    }

    /** The keyboard's search key on the e-mail step goes on as its button does. */
    @Test
    fun theKeyboardsSearchKeyTakesTheEmailStep() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.mypopsy.android.FacebookInitProvider")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.supportFragmentManager.findFragmentByTag("email_input") as DialogFragment).dialog!!.findViewById<Button>(R.id.btn_email)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is app.email.EmailInputDialog } }
        val emailStep = activity.supportFragmentManager.fragments.first { it is app.email.EmailInputDialog } as DialogFragment
        val email = emailStep.dialog!!.findViewById<EditText>(R.id.edit_email)!!
        email.setText("ana@example.com")

        // Calls the field's editor-action handling directly with the search action, as the
        // keyboard would, instead of clicking the next button.
        email.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("existing_user") != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("existing_user"))
    }
}
