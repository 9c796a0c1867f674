package app.conversation.sync

import app.data.migration.ListingStore

/**
 * Groups the local store, remote source and insert use case that FetchMessagesAction uses.
 */
class MessagesRepository(internal val messagesDao: ListingStore,
                         internal val remoteMessagesUsecase: MessagesRemoteSource,
                         internal val insertLocalMessageUsecase: SendMessageUseCase)
