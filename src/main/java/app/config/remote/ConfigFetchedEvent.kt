package app.config.remote

import app.events.BusEvent

/**
 * Posted on the bus once the remote config has been fetched and activated.
 */
class ConfigFetchedEvent : BusEvent
