package app.conversation

import kotlinx.coroutines.flow.collect

internal suspend fun ConversationViewModel.subscribeToDeliveryChanges(conversationId: String) {
    // When the toggle is off an empty flow is collected, so this returns at once and never updates
    // state.
    val flow = if (!deliveryRepository.featureToggle.isEnabled()) {
        kotlinx.coroutines.flow.emptyFlow()
    } else {
        deliveryRepository.remoteApi.observeDeliveryChanges(conversationId)
    }

    flow.collect { delivery ->
        purchasableResult.value = delivery to deliveryRepository.isConfirmable(delivery.key)
        purchasableListing.value = delivery
    }
}
