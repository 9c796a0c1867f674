package lanviria

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mypopsy.android.R
import lanviria.rate.AppRateManager.RateEvent
import lanviria.report.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    /** The home screen, and the rating prompt that the program shows there when a listing is created. */
    private fun ask(home: HomeActivity): AlertDialog? {
        val before = ShadowDialog.getLatestDialog()
        home.appRateManager.get().maybeAskForRating(home, RateEvent.LISTING_CREATED, home)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            if (ShadowDialog.getLatestDialog() !== before) break
        }
        return (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== before && it.isShowing }
    }

    /** The prompt shows once for an event: closed, it does not come back for that event. */
    @Test
    fun thePromptShowsOncePerEvent() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val prompt = ask(home)!!
        prompt.findViewById<View>(R.id.btn_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(false, prompt.isShowing)
        assertEquals(null, ask(home))
    }

    /** Answering that the app disappoints goes on to the report screen. */
    @Test
    fun aDisappointedAnswerOpensTheReportScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ask(home)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ReportActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }
}
