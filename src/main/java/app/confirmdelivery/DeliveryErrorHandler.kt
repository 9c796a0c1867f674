/*
 * Handles errors from the confirm-delivery flow. An outdated delivery triggers a remote fetch by
 * its key, run through RemoteInsertDeliveryRef and ToDeliveryDboFunction, then handed to the view
 * model's result and unknown-error consumers. Any other error posts the network error event and is
 * logged.
 */
package app.confirmdelivery

import app.delivery2.RemoteInsertDeliveryRef
import app.delivery2.ToDeliveryDboFunction
import io.reactivex.schedulers.Schedulers
import keys.UserKey
import logging.Logger
import lanviria.delivery.confirm.DeliveryOutdatedException
import lanviria.extensions.postUnit

class DeliveryErrorHandler(private val receiver: ConfirmDeliveryViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (error is DeliveryOutdatedException) {
            // Refresh the stored delivery from the remote copy.
            receiver.repository.run {
                // Only the subscribeOn nearest the source takes effect in RxJava, so the chain
                // subscribes on the io scheduler.
                remoteDeliveryUsecase.fetchDelivery(UserKey(error.deliveryKey))
                        .subscribeOn(Schedulers.io())
                        .flatMap(RemoteInsertDeliveryRef(this))
                        .map(ToDeliveryDboFunction)
                        .subscribeOn(Schedulers.io())
            }.subscribe(
                    DeliveryResultConsumer(receiver),
                    HandleUnknownErrorFunction(receiver)
            ).also(receiver.compositeDisposable::add)
        } else {
            receiver.networkErrorEvent.postUnit()
            Logger.e(error)
        }
    }
}
