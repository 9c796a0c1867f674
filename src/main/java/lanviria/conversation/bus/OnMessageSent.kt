package lanviria.conversation.bus

import lanviria.bus.Event
import lanviria.conversation.data.remote.ConversationMessage

/**
 * Posted when a message is sent
 */
class OnMessageSent(val message: ConversationMessage) : Event
