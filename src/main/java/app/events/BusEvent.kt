package app.events

/**
 * Marks the objects that can be posted on the EventBusApi.
 */
interface BusEvent
