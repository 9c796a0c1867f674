/*
 * Pairs the remote posting dependencies with the message DAO for SendNewMessagesAction.
 */
package app.conversation.sync

import app.data.migration.RoomMessageDao

class PendingMessagesSender(val postRemoteMessageUsecase: ConversationDependencies,
                            val messagesDao: RoomMessageDao
)
