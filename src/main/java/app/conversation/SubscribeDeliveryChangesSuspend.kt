/*
 * Collects delivery updates for one conversation and publishes them to the view model's state.
 */
package app.conversation

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun ConversationViewModel.subscribeToDeliveryChanges(conversationId: String) {
    // With the toggle off, the empty flow completes at once and this function returns; otherwise
    // it suspends while updates arrive, and null ones are dropped.
    val flow = if (!deliveryRepository.featureToggle.isDeliveryLoggiEnabled()) {
        kotlinx.coroutines.flow.emptyFlow()
    } else {
        deliveryRepository.remoteApi.observeByKey(conversationId).filterNotNull()
    }

    flow.collect { delivery ->
        purchasableResult.value = delivery to deliveryRepository.isConfirmable(delivery.key)
        currentDelivery.value = delivery
    }
}
