/*
 * Marker BusEvent with no data, whose type alone carries the message.
 */
package stub

import app.events.BusEvent

class DeliveryCreatedEvent : BusEvent
