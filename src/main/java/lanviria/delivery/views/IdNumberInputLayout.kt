/*
 * A Material text input for an identity number whose rules depend on a country code read from the
 * layout's styled attributes. init reads that code, and onFinishInflate uses it to set the icons,
 * length limit, hint and input type and to register text watchers. isValidId and setText branch on
 * the same country ordinal. Only the CPF branch checks the format and both check digits, while the
 * other branches check only the length.
 */
package lanviria.delivery.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputLayout
import app.attrs.StyleableAttrIds
import app.delivery.ui.IdNumberTextWatcher
import app.ui.binding.ViewInputIdNumberBinding
import app.view.util.CpfPatterns
import com.mypopsy.android.R
import com.neovisionaries.i18n.CountryCode
import payment.form.CpfFormatter
import lanviria.extensions.getDrawable
import lanviria.extensions.getTintedDrawable

class IdNumberInputLayout(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs, R.attr.textInputStyle) {

    /**
     * This is assigned only when the attribute is present, and reading it before that throws.
     */
    private lateinit var countryCode: CountryCode

    var errorMessage: String = context.getString(R.string.error_invalid_id)

    var validCallback: ((valid: Boolean) -> Unit)? = null

    /**
     * Passing this as the parent attaches the inflated layout as a child.
     */
    private val binding = ViewInputIdNumberBinding.inflate(LayoutInflater.from(context), this)

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.idNumberInputLayout, 0, 0)
        array.getString(0)?.let { countryCode = CountryCode.getByCode(it) }
        array.recycle()
    }

    fun isValidId(): Boolean {
        val text = editText?.text?.toString()
        // Branches on the CountryCode ordinal; 33 uses the CPF format with check digits
        return when (countryCode.ordinal) {
            33 -> when {
                text == null -> false
                // A formatted CPF has eleven digits plus two dots and a dash, which makes 14
                // characters.
                text.length != 14 -> false
                CpfPatterns.formatted.matcher(text).matches() -> {
                    // The return false inside let exits isValidId itself when the stripped text is
                    // not all digits.
                    val digits = text.replace(Regex("""-|\."""), "").let {
                        if (CpfPatterns.digitsOnly.matcher(it).matches()) it
                        else return false
                    }
                    // The first nine digits are the body and the last two are the check digits.
                    val ints = (0..10).map { Character.getNumericValue(digits[it]) }
                    // Weights are multiplied by ten, so the remainder is the check digit
                    var x = 100
                    var sum = 0
                    for (i in 0..8) {
                        sum += ints[i] * x
                        x -= 10
                    }

                    // A remainder of 10 maps to 0. For nine ones, the weighted sum is 540, and 540
                    // % 11 gives 1.
                    val firstCheck = if (sum % 11 == 10) 0 else sum % 11
                    if (firstCheck == ints[9]) {
                        sum = 0
                        // The second pass covers ten digits, including the first check digit, with
                        // weights from 110 down to 20. Nine ones plus a 1 give 650, which leaves a
                        // remainder of 1, so 111.111.111-11 passes.
                        x = 110
                        for (i in 0..9) {
                            sum += ints[i] * x
                            x -= 10
                        }
                        val secondCheck = if (sum % 11 == 10) 0 else sum % 11
                        secondCheck == ints[10]
                    } else {
                        false
                    }
                }
                else -> false
            }
            // These countries are checked by length only, and a null text fails.
            133 -> when (text?.length) {
                12 -> true
                else -> false
            }
            204 -> when (text?.length) {
                10 -> true
                else -> false
            }
            else -> when (text?.length) {
                14 -> true
                else -> false
            }
        }
    }

    fun getNumbersAsText(): String {
        // Every character that is not an ASCII digit is dropped. A missing edit text yields an
        // empty string.
        return editText?.text?.toString()?.filter { it in '0'..'9' } ?: ""
    }

    /**
     * The hint is made of maxLength zeros, so 12 gives twelve zeros.
     */
    fun applyMaxLength(maxLength: Int) {
        counterMaxLength = maxLength
        var placeholder = ""
        for (i in 0 until maxLength) {
            placeholder = "${placeholder}0"
        }
        binding.editId.run {
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = placeholder
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        isCounterEnabled = true
        isHintAnimationEnabled = false
        isHintEnabled = false
        startIconDrawable = getTintedDrawable(context, R.drawable.ic_id_card, R.color.gray_01)
        endIconMode = END_ICON_CLEAR_TEXT
        endIconDrawable = getDrawable(context, R.drawable.ic_clear_round)

        when (countryCode.ordinal) {
            33 -> {
                val cpfFormatter = CpfFormatter()
                // The limit of 14 matches the formatted length that isValidId requires.
                counterMaxLength = 14
                binding.editId.run {
                    inputType = InputType.TYPE_CLASS_PHONE
                    hint = "000.000.000-00"
                    filters = arrayOf(InputFilter.LengthFilter(14))
                }
                // CpfFormatter is added before IdNumberTextWatcher, so it comes first in the
                // listener order.
                binding.editId.addTextChangedListener(cpfFormatter)
            }
            133 -> applyMaxLength(12)
            204 -> applyMaxLength(10)
            else -> applyMaxLength(14)
        }

        binding.editId.addTextChangedListener(IdNumberTextWatcher(this))

    }

    override fun onDetachedFromWindow() {
        // The callback is dropped so the detached view keeps no reference to its caller.
        validCallback = null
        super.onDetachedFromWindow()
    }

    fun setText(text: String?) {
        when (countryCode.ordinal) {
            33 -> {
                editText?.setText(
                    text?.let { rawCpf ->
                        // Groups of three digits, separated by dots and a dash before the last group
                        val builder = StringBuilder()
                        var start = 0
                        // The text is cut into chunks of three. For 12345678901 the chunks are
                        // 123, 456, 789 and 01, giving 123.456.789-01. Nine digits give
                        // 123.456.789, because no separator follows the last chunk.
                        while (start < rawCpf.length) {
                            val end = start + 3
                            if (end < rawCpf.length) {
                                builder.append(rawCpf.subSequence(start, end))
                                builder.append(if (start != 6) '.' else '-')
                            } else {
                                builder.append(rawCpf.subSequence(start, rawCpf.length))
                            }
                            start = end
                        }
                        builder.toString()
                    }
                )

            }
            else -> editText?.setText(text)

        }
        invalidate()
    }


}
