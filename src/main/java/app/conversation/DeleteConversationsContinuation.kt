/*
 * Deletes each given conversation in order, and one failure does not stop the loop. A refusal
 * because of an active delivery posts deliveryActiveEvent, and every other throwable goes to
 * errorReporter.
 */
package app.conversation

import lanviria.conversation.usecase.DeleteConversationUsecase

suspend fun ConversationsViewModel.deleteConversations(conversationIds: List<String>) {
    for (conversationId in conversationIds) {
        try {
            deleteConversationUsecase(conversationId)
        } catch (e: Throwable) {
            if (e is DeleteConversationUsecase.ConversationWithDeliveryActiveException) {
                deliveryActiveEvent.postValue(Unit)
            } else {
                errorReporter.reportException("ErrorReporter", e)
            }
        }
    }
}
