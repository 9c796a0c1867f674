/*
 * Collects Boolean? values until the flow ends: true slides the buyer banner in, and false makes
 * it INVISIBLE but keeps its layout space.
 */
package app.conversation

import android.view.View
import app.view.util.slideDownIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.conversation.view.ConversationActivity

suspend fun ConversationActivity.collectBuyerBanner(showBannerFlow: Flow<Boolean?>) {
    showBannerFlow.collect { showBanner ->
        if (showBanner != null) {
            if (!showBanner) {
                binding.deliveryBuyerBanner.visibility = View.INVISIBLE
            } else {
                binding.deliveryBuyerBanner.slideDownIn()
            }
        }
    }
}
