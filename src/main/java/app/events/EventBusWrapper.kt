package app.events

import analytics.CrashReporter
import ao.EventBus
import ao.EventBusBuilder
import ao.Subscription
import java.util.logging.Level
import org.greenrobot.eventbus.EventBusException

/**
 * Adapts the bus to EventBusApi; unregister edits the bus's own subscription maps directly.
 */
class EventBusWrapper(val logger: CrashReporter) : EventBusApi {

    val eventBus = EventBus(EventBusBuilder())

    override fun post(event: BusEvent) {
        eventBus.post(event)
    }

    override fun register(subscriber: Any) {
        try {
            eventBus.register(subscriber)
        } catch (t: EventBusException) {
            // An EventBusException is reported and swallowed, so register returns normally.
            logger.log(t.toString())
        }
    }

    override fun unregister(subscriber: Any) {

        // Holds the bus monitor so the maps are read and edited as one step.
        synchronized(eventBus) {
            val subscribedTypes = eventBus.typesBySubscriber[subscriber]
            if (subscribedTypes != null) {
                for (eventType in subscribedTypes) {
                    var subscriptions: MutableList<Subscription>? = eventBus.subscriptionsByEventType[eventType]
                    if (subscriptions != null) {
                        var size = subscriptions!!.size
                        var i = 0
                        while (i < size) {
                            val subscription = subscriptions.get(i)
                            if (subscription.subscriber === subscriber) {
                                subscription.active = false
                                subscriptions.removeAt(i)
                                // Step back after removing, so the entry shifted into slot i is
                                // still checked; size shrinks with the list.
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(subscriber)
            } else {
                // An unknown subscriber only logs a warning; nothing is thrown.
                eventBus.logger.log(
                    Level.WARNING,
                    "Subscriber to unregister was not registered before: " + subscriber.javaClass
                )
            }
        }

    }
}
