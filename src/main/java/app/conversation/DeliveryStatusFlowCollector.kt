/*
 * Drives the delivery status banner from a flow of deliveries. Each non-null delivery that is
 * neither FAILED nor CANCELLED slides the banner in. It then fills the animation, title and
 * message from the banner's per-status lookup tables and wires the track and close buttons. FAILED
 * or CANCELLED removes the banner from layout, and null emissions change nothing.
 */
package app.conversation

import android.view.View
import android.view.animation.AccelerateInterpolator
import app.delivery.ui.CloseClickListener
import app.delivery.ui.TrackClickListener
import app.view.util.hideByTranslation
import app.view.util.slideDownIn
import com.mypopsy.android.R
import delivery.data.Delivery
import delivery.data.DeliveryStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.conversation.view.ConversationActivity
import lanviria.delivery.track.view.TrackDeliveryActivity

suspend fun ConversationActivity.collectDeliveryStatus(deliveries: Flow<Delivery?>) {
    deliveries.collect { delivery ->
        if (delivery != null) {
            val deliveryStatus: DeliveryStatus = delivery.status

            if (deliveryStatus != DeliveryStatus.FAILED && deliveryStatus != DeliveryStatus.CANCELLED) {
                binding.viewDeliveryStatus.slideDownIn()

                var deliveryStatusBannerView = binding.viewDeliveryStatus

                // A status missing from any of the three tables throws IllegalStateException,
                // which propagates out of collect and ends the collection.
                val animation = deliveryStatusBannerView.animationsByStatus.get(deliveryStatus) ?: throw IllegalStateException("The status banner view cannot bind a $deliveryStatus")
                val title = deliveryStatusBannerView.titlesByStatus.get(deliveryStatus) ?: throw IllegalStateException("The status banner view cannot bind a $deliveryStatus")
                val message = deliveryStatusBannerView.messagesByStatus.get(deliveryStatus) ?: throw IllegalStateException("The status banner view cannot bind a $deliveryStatus")

                // The lookup gives a string resource id, and that string's text is the URL the
                // animation is loaded from before it plays.
                deliveryStatusBannerView.binding.contentView.setAnimationFromUrl(deliveryStatusBannerView.context.getString(animation))
                deliveryStatusBannerView.binding.contentView.playAnimation()

                deliveryStatusBannerView.binding.titleText.setText(title)
                deliveryStatusBannerView.binding.messageText.setText(message)

                deliveryStatusBannerView.binding.primaryButton.setText(R.string.action_check_delivery)

                deliveryStatusBannerView.binding.secondaryButton.setText(R.string.action_close)
                deliveryStatusBannerView.binding.secondaryButton.setOnClickListener(CloseClickListener(deliveryStatusBannerView))

                deliveryStatusBannerView.binding.primaryButton.setOnClickListener(TrackClickListener(deliveryStatusBannerView))
                // Track opens TrackDeliveryActivity for this delivery's key, and close hides the
                // banner by translation. Each emission replaces both callbacks.
                binding.viewDeliveryStatus.onTrackClick = {
                    TrackDeliveryActivity.launch(this, delivery.key)
                }
                binding.viewDeliveryStatus.onCloseClick = {
                    binding.viewDeliveryStatus.hideByTranslation(AccelerateInterpolator())
                }
            } else {
                // GONE, unlike INVISIBLE, also frees the banner's layout space.
                binding.viewDeliveryStatus.visibility = View.GONE
            }
        }
    }
}
