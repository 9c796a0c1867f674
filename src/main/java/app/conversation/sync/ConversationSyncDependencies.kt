/*
 * Bundles the DAO, remote source, message repository and analytics tracker that
 * SyncConversationsAction reads.
 */
package app.conversation.sync

import analytics.AnalyticsTracker
import app.conversation2.ConversationDao

class ConversationSyncDependencies(
        val conversationsDao: ConversationDao,
        val remoteConversationsUsecase: ConversationsRemoteSource,
        val updateConversationMessagesUsecase: MessagesRepository,
        val analytics: AnalyticsTracker)
