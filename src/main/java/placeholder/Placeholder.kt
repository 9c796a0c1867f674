/*
 * An empty class that can be used wherever a BusEvent is expected.
 */
package placeholder

import app.events.BusEvent

class Placeholder : BusEvent
