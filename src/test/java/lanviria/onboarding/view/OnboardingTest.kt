/*
 * Checks the camera explanation that opening selling can show. The first opening of
 * SellingActivity starts OnboardingActivity; its next button finishes it with RESULT_OK; a second
 * opening no longer starts onboarding. openSelling builds the selling activity, lets one second of
 * Robolectric time pass on the main looper, and returns whatever activity it asked to start, or
 * null.
 */
package lanviria.onboarding.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.mypopsy.android.R
import lanviria.selling.view.SellingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openSelling(): Intent? {
        val selling = Robolectric.buildActivity(SellingActivity::class.java, Intent(app, SellingActivity::class.java)).setup().get()
        // Delayed work on the main looper, such as starting onboarding, runs within this one
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(selling).nextStartedActivity
    }

    /** Without camera access the camera explains it first, once: the explanation is not shown again. */
    @Test
    fun theCameraExplanationIsShownOnceBeforeThePermission() {
        val started = openSelling()
        assertEquals(OnboardingActivity::class.java.name, started?.component?.className)

        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The shown title must be entry 1 of permissions_onboarding_titles.
        assertEquals(app.resources.getStringArray(R.array.permissions_onboarding_titles)[1],
            onboarding.findViewById<TextView>(R.id.tv_title)?.text.toString())
        onboarding.binding.btnNext.performClick()
        // Pressing next ends onboarding with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).resultCode)

        // The second opening starts some other activity or none, but not onboarding.
        assertNotEquals(OnboardingActivity::class.java.name, openSelling()?.component?.className)
    }
}
