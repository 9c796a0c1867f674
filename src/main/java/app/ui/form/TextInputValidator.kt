/*
 * Checks the text of a TextInputLayout against the rule for a field kind: length bounds from
 * integer resources for the free-text kinds, and a regular expression for email. On failure the
 * layout shakes and, when the validator gives a non-empty cause, shows that cause as the field
 * error.
 */
package app.ui.form

import app.anim.ViewAnimations
import com.google.android.material.textfield.TextInputLayout
import com.mypopsy.android.R
import currency.ErrorUtils
import validation.LengthValidator
import validation.PatternValidator
import validation.Validations
import validation.Validator

/**
 * Needs a layout that wraps an EditText, and returns true only when the text passes.
 */
fun validate(kind: Validations.FieldKind, layout: TextInputLayout, constraintProvider: Validations): Boolean {
    // Any kind without a branch here ends in IllegalStateException before the text is read.
    val validator: Validator<String> = when (kind) {
        Validations.FieldKind.ANNONCE_DESCRIPTION -> {
            // Each branch reads its min and max from integer resources on every call, so changing
            // a limit only needs the resource value.
            LengthValidator(constraintProvider.context, constraintProvider.context.resources.getInteger(R.integer.listing_description_length_min), constraintProvider.context.resources.getInteger(R.integer.listing_description_length_max))
        }
        Validations.FieldKind.ANNONCE_TITLE -> {
            LengthValidator(constraintProvider.context, constraintProvider.context.resources.getInteger(R.integer.listing_title_length_min), constraintProvider.context.resources.getInteger(R.integer.listing_title_length_max))
        }
        Validations.FieldKind.REVIEW_TITLE -> {
            LengthValidator(constraintProvider.context, constraintProvider.context.resources.getInteger(R.integer.review_title_length_min), constraintProvider.context.resources.getInteger(R.integer.review_title_length_max))
        }
        Validations.FieldKind.REVIEW_DESCRIPTION -> {
            LengthValidator(constraintProvider.context, constraintProvider.context.resources.getInteger(R.integer.review_description_length_min), constraintProvider.context.resources.getInteger(R.integer.review_description_length_max))
        }
        Validations.FieldKind.MESSAGE -> {
            LengthValidator(constraintProvider.context, constraintProvider.context.resources.getInteger(R.integer.message_content_length_min), constraintProvider.context.resources.getInteger(R.integer.message_content_length_max))
        }
        Validations.FieldKind.USERNAME -> {
            LengthValidator(constraintProvider.context, constraintProvider.context.resources.getInteger(R.integer.username_length_min), constraintProvider.context.resources.getInteger(R.integer.username_length_max))
        }
        Validations.FieldKind.EMAIL -> PatternValidator(constraintProvider.context, Validations.EMAIL_PATTERN)
        else -> throw IllegalStateException("Validator not implemented yet")
    }

    // The non-null assertion throws if the layout has no EditText.
    val text = layout.editText!!.text.toString()
    val validationResult = validator.validate(text)

    if (!validationResult.isValid()) {
        ViewAnimations.shake(layout).start()

        // A failed result with an empty cause still shakes the layout but leaves the error text as
        // it was.
        if (!ErrorUtils.isEmptyCause(validationResult.getCause())) {
            layout.error = validationResult.getCause()
        }
    }
    return validationResult.isValid()
}
