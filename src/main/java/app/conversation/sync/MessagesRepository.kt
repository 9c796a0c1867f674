/*
 * Gathers the message DAO, the remote message source and the local insert use case that
 * FetchMessagesAction needs.
 */
package app.conversation.sync

import app.data.migration.RoomMessageDao

class MessagesRepository(internal val messagesDao: RoomMessageDao,
                         internal val remoteMessagesUsecase: MessagesRemoteSource,
                         internal val insertLocalMessageUsecase: SendMessageUseCase)
