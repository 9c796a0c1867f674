/*
 * Field-free event; its type alone is the signal to subscribers.
 */
package lanviria.bus

class OnProfileImageUpdated : Event
