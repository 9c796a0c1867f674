/*
 * Another empty BusEvent implementation that, like NoopErrorSink, declares no members.
 */
package app.noop

import app.events.BusEvent

class NoopEventSink() : BusEvent {

}
