/*
 * Checks the model validators. KeyValidator tells a null name from an empty one by returning the
 * shared failure results of NotNullValidator and NotEmptyValidator. PriceValidator accepts zero
 * and refuses a negative amount. CompositeValidator.validateOrThrow returns the value when all
 * checks pass, or throws a ValidationException carrying the first failed result.
 */
package lanviria.models.validation

import lanviria.core.data.validation.CompositeValidator
import lanviria.core.data.validation.NotEmptyValidator
import lanviria.core.data.validation.NotNullValidator
import lanviria.core.data.validation.RangeValidator
import lanviria.core.data.validation.ValidationException
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.Price
import com.neovisionaries.i18n.CurrencyCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelValidationTest {

    @Test
    fun keyValidatorTellsAMissingNameFromAnEmptyOne() {
        val validator = KeyValidator<Annonce>()

        // assertSame requires the very RESULT_NULL constant, not an equal result.
        assertSame(NotNullValidator.RESULT_NULL, validator.validate(Key(null)))
        assertSame(NotEmptyValidator.RESULT_EMPTY, validator.validate(Key("")))
        assertTrue(validator.validate(Key("a1")).isSuccess)
    }

    @Test
    fun priceValidatorRefusesOnlyANegativeAmount() {
        val validator = PriceValidator()
        fun price(amount: Float) = Price.builder().amount(amount).currency(CurrencyCode.BRL).build()

        // Zero is the boundary and passes; only -1 is refused.
        assertTrue(validator.validate(price(0f)).isSuccess)
        assertEquals(PriceValidator.Reason.NEGATIVE_PRICE, validator.validate(price(-1f)).reason)
    }

    @Test
    fun validateOrThrowStopsAtTheFirstFailureAndCarriesIt() {
        // NotNullValidator comes first, so null is caught with RESULT_NULL before the range check
        // sees it.
        val validator = CompositeValidator<Int>(NotNullValidator(), RangeValidator(1, 10))

        // On success the validated value itself is returned.
        assertEquals(5, validator.validateOrThrow(5))
        try {
            validator.validateOrThrow(11)
            fail()
        } catch (e: ValidationException) {
            // 11 is above the range 1..10, so the range validator's ABOVE_RANGE reason is the one
            // carried.
            assertEquals(RangeValidator.Reason.ABOVE_RANGE, e.result!!.reason)
        }
        try {
            validator.validateOrThrow(null)
            fail()
        } catch (e: ValidationException) {
            assertSame(NotNullValidator.RESULT_NULL, e.result)
        }
    }
}
