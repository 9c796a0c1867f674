/*
 * Maps delivery-estimation failures to view-model state changes: each known exception type
 * triggers its own event or flow, while missing providers and unknown errors also record analytics
 * and post a retry event, and only unknown errors reach the generic error handling.
 */
package delivery.wizard

import delivery.data.AddressPhone
import lanviria.delivery.create.usecase.DeliveryWithOrderException
import lanviria.delivery.create.usecase.InvalidCategoryException
import lanviria.delivery.create.usecase.NoDeliveryProvidersException
import lanviria.delivery.usecase.DeliveryInfoUsecase
import lanviria.extensions.postUnit

/**
 * Handles errors from delivery estimation.
 */
internal class CreateDeliveryErrorHandler(
    private val viewModel: CreateDeliveryWizardViewModel,
    private val dependencies: AddressPhone
) : (Throwable) -> Unit {

    /**
     * Executes the error handler block.
     */
    override fun invoke(e: Throwable) {
        when (e) {
            is NoDeliveryProvidersException -> {
                // The position goes into the analytics parameters so estimates failing for lack of
                // providers can be tied to a place; a missing address is replaced by a fixed text.
                val position = dependencies.addressDetails.position
                val latitude = position.latitude
                val longitude = position.longitude
                val address = position.address ?: "No address provided"

                viewModel.estimateState.postValue(null)
                viewModel.refreshFlow.value = Unit
                viewModel.analytics.trackDeliveryEstimated("?")

                val params = mapOf(
                    "latitude" to latitude,
                    "longitude" to longitude,
                    "address" to address
                )
                viewModel.analytics.providers.forEach {
                    it.logEvent("delivery_estimation_no_providers", params)
                }

                viewModel.retryEvent.postUnit()

            }
            is DeliveryWithOrderException -> {
                viewModel.clearEvent.postUnit()
            }
            is InvalidCategoryException -> {
                viewModel.cartState.postUnit()
            }
            is DeliveryInfoUsecase.ListingNotFoundException -> {
                // A missing listing only triggers the retry flow, with no analytics.
                viewModel.retryFlow.value = Unit
            }
            else -> {
                val errorName = e.message

                viewModel.analytics.trackDeliveryEstimated("?")
                // With no message, params is null and the event is logged without parameters.
                val params = errorName?.let { mapOf("error_name" to it) }
                viewModel.analytics.providers.forEach {
                    it.logEvent("delivery_estimation_unknown_error", params)
                }

                viewModel.retryEvent.postUnit()
                // Only this branch passes the error on to the view model's general error handling.
                viewModel.handleError(e)
            }
        }
    }
}
