/*
 * Event storing a conversation id privately, so receivers can use only its type.
 */
package lanviria.conversation.bus

import lanviria.bus.Event

class OnSingleConversationSyncStart(private val conversationId: String) : Event
