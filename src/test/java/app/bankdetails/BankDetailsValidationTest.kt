/*
 * Checks the Brazilian bank-details rules with two pieces. A TextLengthWatcher receives texts one
 * at a time, and its verdicts are collected in order. A FieldsValidator's update returns whether
 * the whole form is valid and, as the assertions expect, runs its callback only when it is.
 */
package app.bankdetails

import android.text.SpannableStringBuilder
import app.delivery.switchmaps.TextLengthWatcher
import com.mypopsy.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.form.FieldsValidator

@RunWith(RobolectricTestRunner::class)
class BankDetailsValidationTest {

    /**
     * The bounds come from the application's integer resources, so the test follows whatever
     * lengths the app declares rather than fixed numbers.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * min and max are resource ids, not lengths. The watcher's callback appends to results, so the
     * list holds one verdict per text, in the order given.
     */
    private fun lengthChecks(min: Int, max: Int, vararg texts: String): List<Boolean> {
        val results = mutableListOf<Boolean>()
        val watcher = TextLengthWatcher(resources.getInteger(min) to resources.getInteger(max)) { results += it }
        // afterTextChanged takes an Editable, hence each plain string is wrapped in a
        // SpannableStringBuilder.
        texts.forEach { watcher.afterTextChanged(SpannableStringBuilder(it)) }
        return results
    }

    @Test
    fun aBrazilianAgencyOrAccountOutsideItsLengthIsRefused() {
        // Of the texts of 2, 4 and 7 characters, only the 4-character one is expected to fall
        // within the agency bounds.
        assertEquals(
            listOf(false, true, false),
            lengthChecks(R.integer.br_agency_min_length, R.integer.br_agency_max_length, "12", "1234", "1234567")
        )
        assertEquals(
            listOf(false, true),
            lengthChecks(R.integer.br_account_min_length, R.integer.br_account_max_length, "123", "1234567")
        )
    }

    @Test
    fun theBrazilianFormSavesOnlyOnceEveryFieldIsValid() {
        var saves = 0
        // The callback only counts saves, so the count shows how many updates found the whole form
        // valid.
        val validator = FieldsValidator { saves++ }

        assertFalse(validator.update(beneficiary = true, cpf = true, selection = true, agency = false, account = true, accountType = true))
        assertEquals(0, saves)
        // The other fields keep the state they were last given.
        assertTrue(validator.update(agency = true))
        assertEquals(1, saves)
        // Turning a single field back to invalid makes update return false again, even though
        // every other field stays valid.
        assertFalse(validator.update(cpf = false))
    }
}
