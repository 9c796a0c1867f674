/*
 * Watches the CEP field: it refreshes the field's required-field error, requests an address lookup
 * once the text reaches full length, and drops a restored state on any edit.
 */
package app.delivery.picker

import android.text.Editable
import android.text.TextWatcher
import app.selection.state.SelectionState
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment

class CepTextWatcher(private val fragment: BrazilDeliveryPositionPickerFragment) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(cep: CharSequence?, start: Int, before: Int, count: Int) = with(fragment) {
        binding.editCepLayout.error = requiredFieldError(cep.toString(), binding.editCep.hint.toString())

        // A complete CEP has 8 digits plus the hyphen
        if (cep?.length == 9 && viewModel.positionState.value !is SelectionState.RestoredState) {
            viewModel.requestAddressWithCep(cep.toString())
        }

        // This runs after the length check, so an edit made while restored resets the state to
        // unselected without starting a lookup on that same change.
        if (viewModel.positionState.value is SelectionState.RestoredState) {
            viewModel.positionState.value = SelectionState.UnselectedState
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
