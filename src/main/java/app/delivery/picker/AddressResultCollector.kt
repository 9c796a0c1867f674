/*
 * Collects the fragment view model's position state and turns each state into form updates and
 * activity callbacks. A restored position refills the form, then either asks for the phone or
 * reports the address as saved, while a selected position is reported as updated. The progress
 * indicator is shown only in the cleared state. collect suspends until the flow stops emitting, so
 * it must run inside a coroutine.
 */
package app.delivery.picker

import app.selection.state.SelectionState
import app.view.util.hideKeyboard
import app.view.util.showKeyboard
import delivery.data.AddressPhone
import delivery.data.DeliveryAddressLegacy
import kotlinx.coroutines.flow.collect
import lanviria.backend.model.toPositionDto
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment

class AddressResultCollector(private val fragment: BrazilDeliveryPositionPickerFragment) {
    suspend fun collect(): Unit = with(fragment) {
        viewModel.positionState.collect {
            when (it) {
                is SelectionState.RestoredState -> {
                    setLoading(false)

                    // The fields are filled only when the restored position carries an address;
                    // otherwise the form keeps its current text.
                    if (it.position.address != null) {
                        binding.txtNeighborhood.setText(it.position.neighborhood)
                        binding.txtCity.setText(it.position.city)
                        binding.txtState.setText(it.position.state)
                        binding.txtNumber.setText(it.position.number)
                        // Falls back to the whole address line when no separate street is known.
                        binding.txtStreet.setText(it.position.street ?: it.position.address)
                        binding.editCep.setText(it.position.postalCode)
                        binding.txtPhoneLayout.editText.setText(it.phone)
                        binding.txtInfo.setText(it.position.addressDetails)
                    }

                    setFieldsEnabled(true)
                    clearErrors()

                    // An empty phone means the form is still incomplete, so focus moves to the
                    // phone field instead of reporting a saved address.
                    if (it.phone.isEmpty()) {
                        showKeyboard(binding.txtPhoneLayout)
                    } else {
                        val details = binding.txtInfo.text?.toString() ?: ""
                        val addressPhone = AddressPhone(DeliveryAddressLegacy(it.position.toPositionDto(), details), it.phone)
                        (activity as? AddressPickerListener)?.onAddressSaved(addressPhone)
                    }
                }
                is SelectionState.SelectedState -> {
                    setLoading(false)
                    binding.txtNumber.hideKeyboard()
                    val details = binding.txtInfo.text?.toString() ?: ""
                    val addressPhone = AddressPhone(DeliveryAddressLegacy(it.position.toPositionDto(), details), it.phone)
                    (activity as? AddressPickerListener)?.onAddressUpdated(addressPhone)
                }
                SelectionState.UnselectedState -> {
                    setLoading(false)
                }
                SelectionState.ClearedState -> {
                    setLoading(true)
                }
            }
        }
    }
}
