/*
 * Sets a text field's validation error from a string resource, or clears it.
 */
package filters.view

import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setError(@StringRes message: Int) {
    error = context.getString(message)
}

fun TextInputLayout.clearValidation() {
    error = null
}
