/*
 * Holds the conversation DAO together with the remote configuration.
 */
package app.conversation.sync

import app.config.remote.RemoteConfiguration
import app.conversation2.ConversationDao

class ConversationsRepository(internal val conversationsDao: ConversationDao,
                              internal val config: RemoteConfiguration)
