/*
 * Checks which title and message the delivery error sheet shows. The sheet is attached to a
 * resumed FragmentActivity with the error in its arguments, and its two texts are read back. An
 * error code with its own text shows that text; a code without one falls back to the generic text.
 */
package delivery.wizard

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.mypopsy.android.R
import lanviria.delivery.data.remote.DeliveryErrorCode
import lanviria.delivery.data.remote.DeliveryRequestResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryErrorSheetTest {

    private fun shownTexts(error: DeliveryRequestResult.DeliveryRequestError?): Pair<String, String> {
        // setup() takes the activity through create, start and resume, so the sheet can be
        // attached.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The sheet reads the error from its arguments under this key; the helper also accepts
        // null.
        val sheet = DeliveryErrorSheet().apply { arguments = bundleOf("arg_error" to error) }
        // commitNow attaches the sheet at once, so its view exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(sheet, "error").commitNow()
        val root = sheet.requireView()
        return root.requireViewById<TextView>(R.id.txt_confirmation_title).text.toString() to
            root.requireViewById<TextView>(R.id.txt_confirmation_subtitle).text.toString()
    }

    @Test
    fun aFailedDeliveryRequestShowsWhatWentWrong() {
        // An invalid buyer location has its own title and message.
        val (title, message) = shownTexts(DeliveryRequestResult.DeliveryRequestError(DeliveryErrorCode.DELIVERY_ORDER_BUYER_INVALID_LOCATION))
        assertEquals("Address out of reach", title)
        assertEquals("Delivery is not available between these addresses.", message)
    }

    @Test
    fun anErrorWithoutItsOwnTextShowsTheGenericOne() {
        // INVALID_DELIVERY has no text of its own, so the generic title and message are shown.
        val (title, message) = shownTexts(DeliveryRequestResult.DeliveryRequestError(DeliveryErrorCode.INVALID_DELIVERY))
        assertEquals("Something went wrong", title)
        assertEquals("We could not create the delivery. Please try again later.", message)
    }
}
