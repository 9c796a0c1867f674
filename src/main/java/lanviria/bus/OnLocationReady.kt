/*
 * Event with no fields; receivers learn only that it was posted.
 */
package lanviria.bus

class OnLocationReady : Event
