/*
 * Drives HomeActivity and PrivacyPolicyActivity under Robolectric. The first test checks that
 * signing in makes the home screen open a privacy dialog. Its close button starts the policy
 * screen for a result, and handing that screen's RESULT_OK back closes the dialog. A later home
 * screen then shows none. The second test checks which policy page the policy screen's link opens
 * for the default locale.
 */
package privacy.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.mypopsy.android.R
import app.privacy.PrivacyPolicyResultContract
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyPromptTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Idling 500 ms of main-looper time lets anything the activity posts in that span run before
     * its dialog is checked.
     */
    private fun openHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return home
    }

    /**
     * A signed-out user gets no prompt; a signed-in one gets it on every home screen until the
     * policy screen's confirmation, which closes it and keeps it closed.
     */
    @Test
    fun thePrivacyPromptShowsUntilThePolicyIsAccepted() {
        assertNull(openHome().dialog)
        var signedIn = false
        // Sign-in completes asynchronously. Errors are rethrown, and success only sets the flag.
        LanviriaApp.component.sessionManager.signInWithEmail("ana@example.com").subscribe({ signedIn = true }, { throw it })
        // Each round advances the looper 50 ms and sleeps 40 ms of real time, up to 500 rounds
        // (about 20 s of real sleep). The loop stops as soon as the callback has run.
        for (i in 0 until 500) {
            if (signedIn) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(40)
        }
        assertTrue(signedIn)

        val home = openHome()
        val dialog = home.dialog!!
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.title_privacy_policy), dialog.findViewById<TextView>(R.id.txt_title)?.text.toString())
        // Closing does not only dismiss the dialog. It also starts PrivacyPolicyActivity for a
        // result, which the next lines read back.
        dialog.findViewById<Button>(R.id.btn_close)!!.performClick()
        val review = shadowOf(home).nextStartedActivityForResult
        assertEquals(PrivacyPolicyActivity::class.java.name, review.intent.component?.className)

        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, review.intent).setup().get()
        policy.findViewById<Button>(R.id.btn_confirm)!!.performClick()
        assertTrue(policy.isFinishing)
        // Robolectric does not deliver results between activities by itself, so the policy
        // screen's result intent is handed to home by hand with RESULT_OK.
        shadowOf(home).receiveResult(review.intent, Activity.RESULT_OK, shadowOf(policy).resultIntent)
        assertFalse(dialog.isShowing)

        // A brand new HomeActivity shows no dialog, so acceptance outlives the activity that
        // received it.
        assertNull(openHome().dialog)
    }

    /** The policy screen's link opens the policy page of the user's language, English otherwise. */
    @Test
    fun thePolicyLinkOpensThePageOfTheUsersLanguage() {
        val intent = PrivacyPolicyResultContract().createIntent(app, Unit)
        val locale = Locale.getDefault()
        try {
            // Portuguese maps to the "pt-br" page. German, which has no page of its own, falls
            // back to "en-us".
            for ((language, page) in listOf("pt" to "pt-br", "de" to "en-us")) {
                // This changes the JVM-wide default. The finally block puts the old one back so
                // that later tests are not affected.
                Locale.setDefault(Locale(language))
                val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
                policy.findViewById<Button>(R.id.btn_know_more)!!.performClick()
                assertEquals("https://www.marketplace.example/$page/privacy-policy?fs=true", shadowOf(policy).nextStartedActivity?.dataString)
            }
        } finally {
            Locale.setDefault(locale)
        }
    }
}
