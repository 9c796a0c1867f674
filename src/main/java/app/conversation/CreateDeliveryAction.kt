/*
 * Starts the delivery-creation wizard from a conversation when invoked as a no-argument callback,
 * handing it the conversation's listing; without a listing it reports an error instead.
 */
package app.conversation

import android.content.Intent
import logging.Logger
import lanviria.analytics.AnalyticsSource
import lanviria.conversation.view.ConversationActivity
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

class CreateDeliveryAction(val activity: ConversationActivity) : () -> kotlin.Unit {
    override fun invoke() {
        // Prefers the activity's own listing and falls back to the view model's current value;
        // both may be null.
        val listing = activity.listing ?: activity.viewModel.listing.value
        if (listing != null) {
            val intent = Intent(activity, CreateDeliveryWizardActivity::class.java).apply {
                putExtra("extra_listing", listing)
                putExtra("extra_trigger", AnalyticsSource.CHAT)
            }
            activity.startActivity(intent)
        } else {
            Logger.reportError(IllegalStateException("Trying to go to create delivery without listing"))
        }
    }
}
