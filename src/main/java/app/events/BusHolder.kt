/*
 * Holds one EventBusApi, exposed to Java as a field.
 */
package app.events

class BusHolder(@JvmField val bus: EventBusApi)
