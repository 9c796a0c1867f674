/*
 * Field-free event; being posted is the only information it carries.
 */
package lanviria.conversation.bus

import lanviria.bus.Event

class OnSyncFullConversationsJobDone : Event
