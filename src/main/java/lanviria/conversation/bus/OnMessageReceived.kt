package lanviria.conversation.bus

import lanviria.bus.Event

/**
 * Posted when a new message is received.
 */
class OnMessageReceived : Event
