/*
 * Checks a string's length against inclusive minimum and maximum bounds and wraps the outcome in a
 * result that can give a localized error message. validate computes the flags once and
 * LengthResult only reads them.
 */
package validation

import android.content.Context
import com.mypopsy.android.R
import currency.ErrorUtils

class LengthValidator(private val context: Context, private val minLength: Int, private val maxLength: Int) : Validator<String> {

    class LengthResult(private val context: Context, private val minLength: Int, private val maxLength: Int, private val blank: Boolean,
                       private val isTooShort: Boolean, private val isTooLong: Boolean) : ValidationResult {

        override fun isValid(): Boolean {
            // Blank text is invalid even though neither length flag is set for it, because both
            // length checks are skipped when blank.
            return !blank && !isTooShort && !isTooLong
        }

        override fun getCause(): String? {
            // Blank input falls through to the generic error, and a valid result also returns that
            // message here rather than null.
            when {
                isTooShort -> return context.resources.getString(R.string.error_minimum_length, minLength)
                isTooLong -> return context.resources.getString(R.string.error_max_length, maxLength)
                else -> return context.resources.getString(R.string.toast_unknown_error)
            }
        }
    }

    override fun validate(text: String): ValidationResult {
        val blank = ErrorUtils.isBlank(text)

        // With minLength 3 and maxLength 10, "ab" is too short, "abc" and a 10-character string
        // pass, and 11 characters are too long.
        val isTooShort: Boolean =
                if (!blank) {
                    text.length < minLength
                } else {
                    false
                }

        val isTooLong: Boolean =
                if (!blank) {
                    text.length > maxLength
                } else {
                    false
                }

        return LengthResult(context, minLength, maxLength, blank, isTooShort, isTooLong)
    }
}
