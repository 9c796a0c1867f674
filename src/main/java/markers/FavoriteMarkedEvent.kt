package markers

import app.events.BusEvent

/**
 * Posted on the event bus when a listing is marked as a favourite.
 */
class FavoriteMarkedEvent : BusEvent
