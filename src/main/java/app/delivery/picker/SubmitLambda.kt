/*
 * Runs one CEP form submission against the view model's shared positionState and saved delivery
 * sources: clear the selection, resolve coordinates, publish, then optionally persist.
 */
package app.delivery.picker

import address.form.CepFormInput
import app.selection.state.SelectionState
import lanviria.location.data.DomainPosition

/**
 * Builds the selected position from the CEP form input, publishes it and,
 * if requested, saves the position and phone number.
 */
class SubmitLambda(
    private val viewModel: BrazilDeliveryPositionPickerViewModel,
    private val request: CepFormInput,
    private val saveDelivery: Boolean
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        with(viewModel) {
            positionState.value = SelectionState.ClearedState

            val phoneNumberString = request.phone
            // Suspends until coordinates and country are resolved by geocoding or the repository
            // fallback.
            val coordinatesCountry = obtainCoordinatesAndCountry(request)
            // Address fields come from the form; only coordinates and country come from the
            // lookup.
            val domainPosition =
                DomainPosition(coordinatesCountry.coordinates, request.formatAddress(),
                                   request.cep,
                                   request.state,
                                   request.neighborhood,
                                   request.city,
                                   coordinatesCountry.country)

            positionState.value = SelectionState.SelectedState(domainPosition, phoneNumberString)

            // When saveDelivery is false, the selection is still published but the stored position
            // and phone stay unchanged.
            if (saveDelivery) {
                savedDeliveryInfoRepository.positionSource.savePosition(domainPosition)
                savedDeliveryInfoRepository.phoneSource.savePhone(phoneNumberString)
            }
        }
    }
}
