/*
 * Holds the API and conversation DAO that MarkConversationReadAction uses to mark a conversation
 * read.
 */
package app.conversation.sync

import app.conversation2.ConversationDao
import lanviria.network.LanviriaApi

class ConversationSyncUseCase(internal val remoteService: LanviriaApi,
                              internal val conversationsDao: ConversationDao)
