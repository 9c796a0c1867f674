/*
 * A Material text input layout that inflates its own phone field and checks the typed number
 * against a selected country using libphonenumber parsing. Setting the country reformats any
 * existing text, attaches a watcher and shows a matching flag drawable. Validation and setPhone
 * depend on the country: isValidPhone throws when it is unset, and isCountryValid returns false
 * instead. cleanedPhone gives a digits-only number with the country code removed when the input
 * starts with a plus sign.
 */
package lanviria.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.mypopsy.android.R
import app.extensions.setStartDrawables
import country.Country
import country.Country.*
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.Phonenumber
import logging.Logger
import app.profile2.DrawableHelper
import app.profile2.InvalidPhoneMessage
import app.profile2.PhoneInputWatcher
import app.profile2.PhoneUtilsProvider
import lanviria.app.LanviriaApp
import app.ui.binding.FeedbackFieldBinding
import app.view.util.PhoneNumberFormatter
import app.view.util.obtainInflater

class PhoneInputLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : TextInputLayout(context, attrs, 0) {

    private val binding: FeedbackFieldBinding

    private val phoneUtils by lazy(PhoneUtilsProvider.instance)
    private val errorText by lazy(InvalidPhoneMessage(context))

    /**
     * Example with country FR, code 33: "+33 6 12 34 56 78" gives digits "33612345678", then
     * "612345678"; "06 12 34 56 78" has no plus and stays "0612345678".
     */
    val cleanedPhone: String
        get() {
            val countryCode = phoneUtils.getCountryCodeForRegion(country?.name)
            val rawPhone = checkNotNull(binding.editPhone.text).toString()
            val allDigitsPhone =
                rawPhone.filter { Character.isDigit(it) }

            return if (rawPhone.trimStart().startsWith("+")) {
                allDigitsPhone.removePrefix(countryCode.toString())
            } else {
                allDigitsPhone
            }
        }

    init {
        // Inflated with attachToRoot false and added manually, so the binding can be bound to this
        // exact child view.
        val binder = context.obtainInflater().inflate(R.layout.view_textinput_phone, this, false)
        addView(binder)

        binding = FeedbackFieldBinding.bind(binder)
    }

    fun isCountryValid(): Boolean {
        if (country == null) {
            Logger.w("Country not set")
            return false
        }
        return isValidPhone(
            binding.editPhone.text?.toString()
        )
    }

    /**
     * Shows the invalid-phone message on the inner layout when the check fails and clears it when
     * it passes.
     */
    fun validate(): Boolean {
        binding.layoutPhone.error = if (isCountryValid()) null else errorText
        return isCountryValid()
    }

    var country: Country? = null
        set(value) {
            field = value

            binding.editPhone.addTextChangedListener(PhoneInputWatcher(this))
            val phone = binding.editPhone.text?.toString()

            // The formatted text is written only when it differs, which avoids a redundant setText
            // on the field.
            if (phone != null && !phone.isNullOrBlank()) {
                country?.let { c ->
                    val formatted = PhoneNumberFormatter.formatNumber(phone, c)
                    if (formatted != phone) {
                        binding.editPhone.setText(formatted)
                    }
                }
            }

            // Only these sixteen countries have a flag. Any other country, or a null country,
            // leaves the field with no start drawable.
            country?.let { country ->
                val res = when (country) {
                    FR -> R.drawable.ic_flag_fr
                    GB -> R.drawable.ic_flag_gb
                    US -> R.drawable.ic_flag_us
                    DE -> R.drawable.ic_flag_de
                    IT -> R.drawable.ic_flag_it
                    ES -> R.drawable.ic_flag_es
                    IL -> R.drawable.ic_flag_il
                    IN -> R.drawable.ic_flag_in
                    BD -> R.drawable.ic_flag_bd
                    SA -> R.drawable.ic_flag_sa
                    KW -> R.drawable.ic_flag_kw
                    VN -> R.drawable.ic_flag_vn
                    EG -> R.drawable.ic_flag_eg
                    HK -> R.drawable.ic_flag_hk
                    PT -> R.drawable.ic_flag_pt
                    BR -> R.drawable.ic_flag_br
                    else -> null
                }

                val drawable = res?.let { DrawableHelper.getDrawable(this, "context", it) }
                binding.editPhone.setStartDrawables(drawable)

            } ?: binding.editPhone.setStartDrawables(null)

            invalidate()
        }

    /**
     * Throws IllegalStateException when no country is set. An invalid number is only logged, and
     * the field keeps its previous text.
     */
    fun setPhone(phone: String?) {
        country
            ?.let {
                if (isValidPhone(phone)) getEditText().setText(phone)
                else Logger.w("$phone is not valid for $country")
            }
            ?: error("country not set")

    }

    /**
     * The country enum name is used as the region code, so a number that is valid only in another
     * region fails. The return statements inside the inline let exit this method directly. Blank
     * input and parse errors both give false.
     */
    private fun isValidPhone(phoneNumber: String?): Boolean {
        val countryName = country?.name ?: error("Country not set")

        val isValid = LanviriaApp.get().phoneUtils
            .let { phoneUtils ->
                if (phoneNumber.isNullOrBlank()) return false

                var phoneNumberObj: Phonenumber.PhoneNumber = try {
                    phoneUtils.parse(phoneNumber, countryName)
                } catch (e: NumberParseException) {
                    return false
                }

                phoneUtils.isValidNumberForRegion(phoneNumberObj, countryName)
            }

        return isValid
    }

    /**
     * Overridden so callers of TextInputLayout.getEditText, including setPhone, get the inflated
     * phone field.
     */
    override fun getEditText(): EditText = binding.editPhone

    companion object {

        @JvmField
        val DEFAULT_INDEX = 0
    }
}
