/*
 * Holds a message DAO and a provider of the current session.
 */
package app.conversation.sync

import app.auth.Session
import javax.inject.Provider
import app.data.migration.RoomMessageDao

class MessageRepository(val messageDao: RoomMessageDao, val currentSession: Provider<Session>)
