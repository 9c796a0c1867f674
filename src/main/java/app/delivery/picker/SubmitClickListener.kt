/*
 * Validates the address form on submit and, when every check passes, sends a CepFormInput built
 * from the fields to the view model. The checks run in order, and after the first failure the
 * later ones are skipped. When the save box is unchecked, the position is sent and then the stored
 * phone and address are removed.
 */
package app.delivery.picker

import android.view.View
import address.form.CepFormInput
import app.view.util.showKeyboard
import com.mypopsy.android.R
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment

class SubmitClickListener(private val fragment: BrazilDeliveryPositionPickerFragment) : View.OnClickListener {
    override fun onClick(view: View?) = with(fragment) {
        var isValid = true

        // The CEP must be exactly 9 characters, the length the CEP watcher treats as complete. The
        // error message reports 8 as the required digit count.
        isValid = isValid && (binding.editCep.text?.length == 9)
        binding.editCepLayout.error = if (isValid) null else getString(R.string.error_field_length, 8.toString())
        if (!isValid) {
            showKeyboard(binding.editCep)
        }

        if (isValid) {
            val stateField = binding.txtState.text
            // The state must be a two-character code. A null or blank value fails before the
            // length test.
            var stateValid = !stateField.isNullOrBlank() && stateField.length == 2
            if (!stateValid) {
                showKeyboard(binding.txtState)
            }
            binding.txtStateLayout.error = if (stateValid) null else getString(R.string.error_field_length, 2.toString())

            isValid = stateValid
            if (stateValid) {
                // The && short-circuits, so after one layout fails, the remaining validateLayout
                // calls and the phone check do not run.
                isValid = isValid && validateLayout(binding.txtCityLayout)
                isValid = isValid && validateLayout(binding.txtNeighborhoodLayout)
                isValid = isValid && validateLayout(binding.txtStreetLayout)
                isValid = isValid && validateLayout(binding.txtNumberLayout)
                isValid = isValid && binding.txtPhoneLayout.isCountryValid()
            }
        }

        if (isValid) {
            val formInput = CepFormInput(
                cep = binding.editCep.text.toString(),
                state = binding.txtState.text.toString(),
                city = binding.txtCity.text.toString(),
                neighborhood = binding.txtNeighborhood.text.toString(),
                street = binding.txtStreet.text.toString(),
                number = binding.txtNumber.text.toString(),
                details = binding.txtInfo.text.toString(),
                phone = binding.txtPhoneLayout.cleanedPhone
            )

            val remember = binding.checkSaveData.isChecked
            viewModel.sendPosition(formInput, remember)
            if (!remember) {
                viewModel.removePhoneAndAddress()
            }
        }
    }
}
