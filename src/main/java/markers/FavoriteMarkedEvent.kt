package markers

/**
 * Posted on the event bus when a listing is marked as a favourite.
 */
class FavoriteMarkedEvent
