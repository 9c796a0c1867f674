/*
 * Chooses where a tapped delivery leads. A delivery with no key shows a toast. If the current user
 * is the seller and the delivery is still unconfirmed, the confirmation wizard opens. Any other
 * delivery opens the tracking screen.
 */
package deliveries.list

import com.mypopsy.android.R
import delivery.list.ListDeliveryItem
import lanviria.analytics.AnalyticsSource
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.delivery.list.view.DeliveriesActivity
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.extensions.showQuickToast

class DeliveryClickFunction(private val activity: DeliveriesActivity) :
    Function1<ListDeliveryItem, Unit> {
    override fun invoke(deliveryItem: ListDeliveryItem) {
        val deliveryKey = deliveryItem.key

        when {
            (deliveryKey == null) -> {
                activity.showQuickToast(activity.getString(R.string.msg_creating_delivery))
            }
            (activity.viewModel.currentSession.get().user?.key?.name() == deliveryItem.sellerKey)
                    && (deliveryItem.status == LegacyDeliveryStatus.unconfirmed) -> {

                ConfirmDeliveryWizardActivity.start(
                    activity,
                    deliveryKey,
                    AnalyticsSource.DELIVERIES
                )
            }
            else -> TrackDeliveryActivity.launch(activity, deliveryKey)
        }
    }
}
