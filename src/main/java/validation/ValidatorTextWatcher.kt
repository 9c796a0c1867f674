package validation

import android.text.Editable
import java.math.BigInteger
import lanviria.text.SimpleTextWatcher

/**
 * After each edit, tells onResult whether the text is a valid IBAN (ISO 13616): a country code,
 * two check digits and up to 30 letters or digits, whose mod-97 remainder is 1. Spaces are ignored.
 */
class ValidatorTextWatcher(private val onResult: (Boolean) -> Unit) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable) {
        onResult(isValidIban(editable.toString()))
    }

    companion object {
        private val IBAN = Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{1,30}")
        private val NINETY_SEVEN = BigInteger.valueOf(97)

        fun isValidIban(text: String): Boolean {
            val iban = text.replace(" ", "").uppercase()
            if (!IBAN.matches(iban)) return false
            // The first four characters move to the end, and each letter becomes 10 to 35.
            val digits = (iban.substring(4) + iban.substring(0, 4))
                .map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }
                .joinToString("")
            return BigInteger(digits).mod(NINETY_SEVEN) == BigInteger.ONE
        }
    }
}
