/*
 * Payload-free BusEvent; with no fields, only its type distinguishes it.
 */
package markers

import app.events.BusEvent

class MarkerOne : BusEvent
