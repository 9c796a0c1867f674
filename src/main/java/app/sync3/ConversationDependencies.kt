/*
 * Groups the conversation DAO and messaging use cases used by SendConversationMessage.
 */
package app.sync3

import app.conversation.sync.MessagingUsecases
import app.conversation2.ConversationDao

class ConversationDependencies(
    val conversationsDao: ConversationDao,
    val sendSingleMessageUsecase: MessagingUsecases,
)
