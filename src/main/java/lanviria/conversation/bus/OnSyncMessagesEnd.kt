package lanviria.conversation.bus

import lanviria.bus.Event

/**
 * Posted when messages sync complete
 */
class OnSyncMessagesEnd : Event
