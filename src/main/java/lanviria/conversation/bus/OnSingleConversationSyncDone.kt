/*
 * Event whose public conversationId tells receivers which single conversation it concerns.
 */
package lanviria.conversation.bus

import lanviria.bus.Event

class OnSingleConversationSyncDone(val conversationId: String) : Event
