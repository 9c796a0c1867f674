/*
 * Checks that the whole string matches a compiled pattern, since Matcher.matches needs a full
 * match, not a substring hit.
 */
package validation

import android.content.Context
import com.mypopsy.android.R
import java.util.regex.Pattern

class PatternValidator(private val context: Context, private val pattern: Pattern) : Validator<String> {

    class PatternResult(context: Context, private val valid: Boolean) : ValidationResult {

        private var message: String? = null

        init {
            // The message is looked up only for a failed match, so getCause returns null for a
            // valid value.
            if (!valid) {
                message = context.getString(R.string.error_not_valid)
            }
        }

        override fun isValid(): Boolean = valid

        override fun getCause(): String? = message

    }

    override fun validate(value: String): ValidationResult {
        return PatternResult(context, pattern.matcher(value).matches())
    }
}
