/*
 * Decides whether the current user may confirm a delivery. The result is true only when the
 * session user's key name equals the delivery's seller key and the delivery's legacy status is
 * unconfirmed.
 */
package app.delivery.loading

import app.dbo.DeliveryDbo
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.delivery.loader.view.DeliveryLoadingActivity

 class EligibleToConfirmFunction(
        private val receiver: DeliveryLoadingActivity
    ) : Function1<DeliveryDbo, Boolean> {

        override fun invoke(delivery: DeliveryDbo): Boolean {
            val currentUserKey = receiver.currentSession.get().currentUser()?.key?.name()
            val sellerUserKey = delivery.seller.key
            val deliveryStatus = delivery.deliveryStatus
            return currentUserKey == sellerUserKey && deliveryStatus == LegacyDeliveryStatus.unconfirmed
        }
    }
