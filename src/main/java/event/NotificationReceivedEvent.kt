package event

import app.events.BusEvent

/**
 * Posted on the bus after a push notification has been shown and stored as unread.
 */
class NotificationReceivedEvent : BusEvent
