/*
 * Types "12ab345678" into a field watched by CardNumberWatcher and expects "SA12 3456 78": the
 * letters are dropped, "SA" is put in front, and the digits are grouped by four.
 */
package payment.form

import android.graphics.Color
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardNumberWatcherTest {

    @Test
    fun ibanDigitsGetTheSaPrefixAndGroupsOfFourAndLettersAreDropped() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        edit.addTextChangedListener(CardNumberWatcher(Color.RED))

        edit.setText("12ab345678")

        assertEquals("SA12 3456 78", edit.text.toString())
    }
}
