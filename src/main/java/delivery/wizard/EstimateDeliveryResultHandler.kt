/*
 * Receives each successful estimate, stores providerInfo and lastEstimate on the view model, posts
 * the estimation to that request's LiveData, then launches gateway preparation. postValue is
 * needed because no observeOn moves this callback to the main thread.
 */
package delivery.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import delivery.DeliveryEstimation
import delivery.create.PrepareDeliveryUsecase.DeliveryPreparation
import kotlinx.coroutines.launch

class EstimateDeliveryResultHandler(
    val viewModel: CreateDeliveryWizardViewModel,
    private val estimateLiveData: MutableLiveData<DeliveryEstimation?>
) : (DeliveryPreparation) -> Unit {

    override fun invoke(result: DeliveryPreparation) {
        viewModel.providerInfo = result.providerInfo
        viewModel.lastEstimate = result.estimation
        estimateLiveData.postValue(result.estimation)

        viewModel.viewModelScope.launch { EstimateDeliveryPaymentCoroutine(this@EstimateDeliveryResultHandler, result)() }
    }
}
