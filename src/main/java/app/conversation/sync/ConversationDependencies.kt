/*
 * Bundles the network API, the message and conversation DAOs and the analytics tracker, which
 * SendMessageAction reads while sending a message.
 */
package app.conversation.sync

import app.data.migration.RoomMessageDao
import app.conversation2.ConversationDao
import lanviria.network.LanviriaApi
import analytics.AnalyticsTracker

class ConversationDependencies(
        internal val remoteService: LanviriaApi,
        internal val messageDao: RoomMessageDao,
        internal val conversationsDao: ConversationDao,
        internal val analytics: AnalyticsTracker
)
