/*
 * Deletes this view model's conversation. It posts deleteEvent when an active delivery blocks the
 * delete and reports any other error instead of rethrowing it.
 */
package app.conversation

import lanviria.conversation.usecase.DeleteConversationUsecase

suspend fun ConversationViewModel.deleteConversation() {
    try {
        deleteConversationUsecase(conversationId)
    } catch (e: Throwable) {
        if (e is DeleteConversationUsecase.ConversationWithDeliveryActiveException) {
            deleteEvent.postValue(Unit)
        } else {
            errorReporter.reportException("ErrorReporter", e)
        }
    }
}
