/*
 * Bus contract: post events, and register or unregister their subscribers.
 */
package app.events

interface EventBusApi {
    fun post(event: BusEvent)
    fun register(subscriber: Any)
    fun unregister(subscriber: Any)
}
