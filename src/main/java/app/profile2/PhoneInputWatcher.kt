package app.profile2

import android.text.Editable
import android.text.TextWatcher
import app.view.util.PhoneNumberFormatter
import lanviria.profile.view.PhoneInputLayout

/**
 * Formats the number for the layout's country as it is typed; text that does not parse is left as is.
 */
class PhoneInputWatcher(private val layout: PhoneInputLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val country = layout.country ?: return
        val formatted = PhoneNumberFormatter.formatNumber(s.toString(), country) ?: return
        if (formatted != s.toString()) s.replace(0, s.length, formatted)
    }
}
