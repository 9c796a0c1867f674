package lanviria.report

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.mypopsy.android.R
import lanviria.app.TestLanviriaApp
import lanviria.profile.view.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class ReportJobTest {

    /** Reporting a user from their profile menu sends the report, about that user, to the backend. */
    @Test
    fun aUserReportFromTheProfileReachesTheBackend() {
        // Opens the profile of user "u2"; the null second argument is passed as it is.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java,
            ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), "u2", null)).setup().get()
        // The title becomes the user's name only once the profile has loaded from the backend.
        idleUntil { profile.title == "Bruno" }
        shadowOf(profile).clickMenuItem(R.id.menu_report_user)
        // The report screen gets the exact intent the menu item started, so any extras the profile
        // added reach it.
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        report.findViewById<EditText>(R.id.edit_email)!!.setText("visitor@example.com")
        report.findViewById<EditText>(R.id.edit_title)!!.setText("Fake listings")
        report.findViewById<EditText>(R.id.edit_message)!!.setText("Asks for payment outside the app")
        report.findViewById<View>(R.id.btn_submit)!!.performClick()
        // The report activity finishing marks the end of the submit.
        idleUntil { report.isFinishing }

        // single() fails unless exactly one report was stored.
        val sent = synchronized(TestLanviriaApp.backend!!.state) { TestLanviriaApp.backend!!.state.reports.single() }
        // The reported user id comes from the profile that opened the screen, not from the form
        // fields.
        assertEquals("u2", sent["user_id"]?.asText())
        assertEquals("Asks for payment outside the app", sent["message"]?.asText())
        assertEquals(true, report.isFinishing)
    }

    /** A dislike in the feedback screen goes on to the report screen and closes the feedback. */
    @Test
    fun aDislikeOpensTheReportScreen() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java)).setup().get()
        feedback.findViewById<View>(R.id.btn_dislike)!!.performClick()

        // nextStartedActivity is null when nothing was started, which fails this equality.
        assertEquals(ReportActivity::class.java.name, shadowOf(feedback).nextStartedActivity?.component?.className)
        assertEquals(true, feedback.isFinishing)
    }
}
