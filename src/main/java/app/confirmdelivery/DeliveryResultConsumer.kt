/*
 * Maps each fetched DeliveryDbo to a confirm item for the view model, then announces its delivery
 * key.
 */
package app.confirmdelivery

import app.dbo.DeliveryDbo
import app.delivery.submit.WizardAction
import io.reactivex.functions.Consumer

class DeliveryResultConsumer<T>(private val viewModel: ConfirmDeliveryViewModel) :
    Consumer<T> {
    override fun accept(value: T) {
        // Any other T fails this cast; a null key already throws inside mapDelivery.
        viewModel.onDeliveryFetched(viewModel.mapDelivery(value as DeliveryDbo))
        viewModel.stateLiveData.postValue(WizardAction.DeliveryKeyEvent(checkNotNull(value.key)))
    }
}
