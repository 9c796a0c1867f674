/*
 * Collects pairs of a delivery and a seller flag and drives the seller banner on the conversation
 * screen. The call suspends while the flow emits.
 */
package app.conversation

import android.view.View

import app.view.util.slideDownIn
import kotlinx.coroutines.flow.Flow
import delivery.data.Delivery
import lanviria.conversation.view.ConversationActivity

class SellerBannerCollector(
    private val flow: Flow<Pair<Delivery, Boolean>?>,
    private val activity: ConversationActivity
) {
    suspend fun collectSellerBanner() {
        flow.collect { pair ->
            if (pair != null) {
                val (delivery, isSeller) = pair
                // For non-sellers, INVISIBLE hides the banner but keeps its layout space. For
                // sellers, the banner slides in and its button is bound to this delivery,
                // replacing any earlier listener.
                if (!isSeller) {
                    activity.binding.viewDeliverySellerBanner.root.visibility = View.INVISIBLE
                } else {
                    activity.binding.viewDeliverySellerBanner.root.slideDownIn()
                    activity.binding.viewDeliverySellerBanner.actionButton.setOnClickListener(ConfirmDeliveryClickListener(activity, delivery))
                }
            }
        }
    }
}
