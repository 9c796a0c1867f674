package lanviria.conversation.bus

import lanviria.bus.Event

/**
 * Posted when messages sync execution starts.
 */
class OnSyncMessagesStart : Event
