package listingevents

import app.events.BusEvent

/** Posted on the bus once a new listing is published; the home screen then offers the phone prompt. */
class ListingCreated : BusEvent
