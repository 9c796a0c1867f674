/*
 * Validates the delivery form on click and, once it passes, builds the chosen position, saves or
 * clears the stored delivery data, and publishes the address with the phone. The checks run in a
 * fixed order: address length, then a known position, then the phone country. The first check that
 * fails decides the only reaction.
 */
package app.delivery.picker

import android.view.View
import app.delivery.switchmaps.DeliveryMapper
import app.location.picker.LocationPickerResult
import app.view.util.hideKeyboard
import app.view.util.showKeyboard
import androidx.lifecycle.viewModelScope
import com.mypopsy.android.R
import delivery.data.AddressPhone
import delivery.data.DeliveryAddressLegacy
import kotlinx.coroutines.launch
import lanviria.backend.model.toDomainPosition
import lanviria.delivery.address.view.GenericDeliveryPositionPickerFragment
import lanviria.location.data.remote.PositionDto

class AddressSubmitClickListener(
        private val fragment: GenericDeliveryPositionPickerFragment
) : View.OnClickListener {

    override fun onClick(v: View) = with(fragment.binding) {
        val address: String = editAddressDetails.text.toString()
        val phone: String = layoutPhone.editText.text.toString()
        // Shown on the location container when no position is known yet.
        val errorMessageOnAddingAddress = fragment.getString(R.string.action_select_delivery_location)

        fun setErrorMessage() {
            containerLocation.error = errorMessageOnAddingAddress
        }

        when {
            // A too-short address only moves focus back to the field with the keyboard and sets no
            // error text.
            !fragment.isLengthValid(address) -> editAddressDetails.showKeyboard()
            !fragment.viewModel.hasPosition() -> setErrorMessage()
            // If the phone country is not valid, no branch matches and the click does nothing.
            layoutPhone.isCountryValid() -> with(fragment.viewModel) {
                // A freshly picked location takes precedence, and the saved address is used only
                // when nothing was picked.
                val tempResult: PositionDto? = run {
                    val result: LocationPickerResult? = position.value
                    if (result != null) {
                        val position = result.coordinates
                        val resolvedAddress = result.selectedAddress
                        val resolvedCountryCode = country.Country.fromCode(result.countryCode?.name)
                        PositionDto(position.latitude, position.longitude, resolvedCountryCode, resolvedAddress)
                    } else savedResult.value?.let { DeliveryMapper.toPositionDto(it) }
                }

                // The checkbox is read at click time, before the coroutine starts.
                val isChecked: Boolean = checkSaveData.isChecked

                // hasPosition passed, so one source is expected to be set; if both are null this
                // throws IllegalStateException.
                val dto: PositionDto = checkNotNull(tempResult)

                // Stores the delivery data when requested, otherwise clears what was stored before
                viewModelScope.launch {
                    when {
                        !isChecked -> {
                            savedDeliveryInfoRepository.positionSource.clearPositions()
                            savedDeliveryInfoRepository.phoneSource.clearPhone()
                        }
                        else -> {
                            savedDeliveryInfoRepository.phoneSource.savePhone(phone)
                            savedDeliveryInfoRepository.positionSource.savePosition(dto.toDomainPosition())
                        }
                    }
                }

                // The typed address details travel with the position, and the phone is kept as its
                // own field.
                val addressPhone = AddressPhone(DeliveryAddressLegacy(dto, address), phone)
                // postValue hands the value to observers asynchronously on the main thread.
                submitResult.postValue(addressPhone)
                analytics.trackDeliveryCreateAddress(addressPhone, null)

                // The keyboard is hidden even though the save coroutine may still be running.
                root.hideKeyboard()
            }
        }
    }

}
