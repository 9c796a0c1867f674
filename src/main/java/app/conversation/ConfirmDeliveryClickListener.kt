/*
 * Opens the confirm-delivery wizard for one delivery when a view is clicked, passing the
 * delivery's key and marking chat as the analytics source.
 */
package app.conversation

import android.view.View
import delivery.data.Delivery
import lanviria.analytics.AnalyticsSource
import lanviria.conversation.view.ConversationActivity
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity

class ConfirmDeliveryClickListener(val activity: ConversationActivity,
                                   val delivery: Delivery) : View.OnClickListener {
    override fun onClick(v: View?) {
        ConfirmDeliveryWizardActivity.start(activity, delivery.key, AnalyticsSource.CHAT)
    }
}
