/*
 * Wraps a ConversationDao as its only property, adding no behavior.
 */
package app.conversation.sync

import app.conversation2.ConversationDao

class ConversationStore(val conversationsDao: ConversationDao)
