/*
 * Forwards EventBusApi calls to its own EventBus; a failed registration is logged through the
 * CrashReporter instead of being thrown.
 */
package app.events

import analytics.CrashReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

/**
 * Adapts the bus to EventBusApi.
 */
class EventBusWrapper(val logger: CrashReporter) : EventBusApi {

    /**
     * Each wrapper builds a fresh bus rather than using the default instance, so posters and
     * subscribers must go through the same wrapper.
     */
    val eventBus: EventBus = EventBus.builder().build()

    override fun post(event: BusEvent) {
        eventBus.post(event)
    }

    override fun register(subscriber: Any) {
        try {
            eventBus.register(subscriber)
        } catch (t: EventBusException) {
            logger.log(t.toString())
        }
    }

    override fun unregister(subscriber: Any) {
        eventBus.unregister(subscriber)
    }
}
