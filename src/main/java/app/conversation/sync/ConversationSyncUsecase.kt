package app.conversation.sync

import app.conversation2.ConversationDao

/**
 * Bundles the conversation DAO with the sync dependencies ConversationFallbackMapper uses.
 */
class ConversationSyncUsecase(val conversationsDao: ConversationDao, val syncRemoteMessagesUsecase: ConversationSyncDependencies)
