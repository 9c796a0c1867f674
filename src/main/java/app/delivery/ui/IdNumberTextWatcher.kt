/*
 * Revalidates the ID input after every edit. It shows or clears the layout's error message and
 * reports the result to the layout's validity callback, if any.
 */
package app.delivery.ui

import android.text.Editable
import android.text.TextWatcher
import lanviria.delivery.views.IdNumberInputLayout

class IdNumberTextWatcher(private val inputLayout: IdNumberInputLayout) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val isValidId = inputLayout.isValidId()
        // A null error clears any message that is already shown.
        inputLayout.setError(if (isValidId) null else inputLayout.errorMessage)
        inputLayout.validCallback?.invoke(isValidId)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
