package app.events

/**
 * Plain holder carrying one EventBusApi reference.
 */
class BusHolder(val bus: EventBusApi)
