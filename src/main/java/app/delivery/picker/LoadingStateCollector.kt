/*
 * Collects the CEP lookup state. While a lookup is loading, the progress bar shows and the CEP
 * field is disabled. A found address fills the state, city, neighborhood and street fields and
 * focuses the first one still empty, and a failure clears the errors. collect suspends until the
 * flow ends.
 */
package app.delivery.picker

import android.view.View
import app.selection.state.CepLookupResult
import app.view.util.showKeyboard
import kotlinx.coroutines.flow.collect
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment

class LoadingStateCollector(private val fragment: BrazilDeliveryPositionPickerFragment) {
    suspend fun collect(): Unit = with(fragment) {
        viewModel.cepState.collect {
            binding.progressBar.visibility = if (it is CepLookupResult.CepLoading) View.VISIBLE else View.GONE
            // Keeps the user from editing the CEP while a lookup is running.
            binding.editCepLayout.isEnabled = it !is CepLookupResult.CepLoading
            when (it) {
                is CepLookupResult.CepFound -> {
                    val address = it.cepAddress

                    setFieldsEnabled(true)
                    binding.txtState.setText(address.state)
                    binding.txtCity.setText(address.city)
                    binding.txtNeighborhood.setText(address.neighborhood)
                    binding.txtStreet.setText(address.addressName)

                    // Focus the first field that is still empty
                    when {
                        address.state.isNullOrEmpty() -> showKeyboard(binding.txtState)
                        address.city.isNullOrEmpty() -> showKeyboard(binding.txtCity)
                        address.neighborhood.isNullOrEmpty() -> showKeyboard(binding.txtNeighborhood)
                        address.addressName.isNullOrEmpty() -> showKeyboard(binding.txtStreet)
                        binding.txtNumber.text.isNullOrEmpty() -> showKeyboard(binding.txtNumber)
                        binding.txtPhoneLayout.editText.text.isNullOrEmpty() -> {
                            showKeyboard(binding.txtPhoneLayout)
                            // Puts the cursor after any existing phone text, using 0 when the text
                            // is null.
                            binding.txtPhoneLayout.editText.setSelection(binding.txtPhoneLayout.editText.text?.length ?: 0)
                        }
                    }
                }
                CepLookupResult.CepFailure -> clearErrors()
                else -> {}
            }
        }
    }
}
