package lanviria.request_phone.view

import android.content.Intent
import android.os.Looper
import android.view.View
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.location.data.Position
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AskForPhoneJobTest {

    /** Bruno, signed in, on the phone request screen as the home screen opens it. */
    private fun open(): AskForPhoneActivity {
        var signedIn: Any? = null
        LanviriaApp.component().sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2"))
            .subscribe({ signedIn = it }, { signedIn = it })
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (signedIn != null) break
            Thread.sleep(10)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AskForPhoneActivity::class.java)
        return Robolectric.buildActivity(AskForPhoneActivity::class.java, intent).setup().get()
    }

    /** A valid number of the user's country is saved at the backend and the screen closes. */
    @Test
    fun aValidNumberIsSavedAtTheBackend() {
        val activity = open()
        activity.binding.layoutPhone.editText.setText("(650) 253-0000")
        activity.findViewById<View>(R.id.btn_done)!!.performClick()
        val state = TestLanviriaApp.backend!!.state
        for (i in 0 until 3000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (activity.isFinishing) break
            Thread.sleep(10)
        }

        assertEquals("6502530000", synchronized(state) { state.accounts["u2"]!!.phone }?.filter { it.isDigit() }?.takeLast(10))
        assertEquals(true, activity.isFinishing)
    }

    /** A number that is not valid for the country is refused: nothing is sent and no progress shows. */
    @Test
    fun anInvalidNumberIsRefused() {
        val activity = open()
        activity.binding.layoutPhone.editText.setText("123")
        activity.findViewById<View>(R.id.btn_done)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals("+5521987654321", synchronized(TestLanviriaApp.backend!!.state) { TestLanviriaApp.backend!!.state.accounts["u2"]!!.phone })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress)!!.visibility)
    }

    /** In Italy a landline keeps its leading zero as it is typed and formatted. */
    @Test
    fun anItalianLandlineKeepsItsLeadingZero() {
        LanviriaApp.component().positionRepository.lastPosition = Position(45.46, 9.19, countryCode = "IT")
        val activity = open()
        activity.binding.layoutPhone.editText.setText("0212345678")

        assertEquals("02 1234 5678", activity.binding.layoutPhone.editText.text.toString())
    }
}
