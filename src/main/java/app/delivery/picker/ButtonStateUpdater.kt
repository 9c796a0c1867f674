/*
 * Recomputes whether the next button is enabled and whether the address field shows an error, from
 * the current form contents and the view model's position.
 */
package app.delivery.picker

import com.mypopsy.android.R
import lanviria.delivery.address.view.GenericDeliveryPositionPickerFragment

class ButtonStateUpdater(
        private val fragment: GenericDeliveryPositionPickerFragment
) : (Boolean) -> Unit {

    /**
     * The flag only toggles the address error; it does not take part in enabling the button.
     */
    override operator fun invoke(selected: Boolean) = with(fragment.binding) {
        val errorMessage: String = fragment.getString(R.string.msg_minimun_address_details, 20)

        val addressText: CharSequence = editAddressDetails.text ?: ""
        val phoneText: CharSequence = layoutPhone.editText.text ?: ""
        containerAddress.error = if (selected) null else errorMessage
        val isValidLocation: Boolean = fragment.viewModel.hasPosition()
        val isAddressValid = fragment.isLengthValid(addressText)

        // Accepted length of the phone number
        val validPhoneRangeShort = 9 .. 14
        val isPhoneValid: Boolean = phoneText.length in validPhoneRangeShort
        // A position is required, plus either a valid address or a phone of 9 to 14 characters;
        // for example, an 8-character phone with a short address stays disabled.
        btnNext.isEnabled = isValidLocation && (isAddressValid || isPhoneValid)
    }

}
