package lanviria.selling.events

import lanviria.bus.Event

/**
 * An event fired when the recognised title is used.
 *
 * @param title the recognised title
 */
class OnTitleRecognitionUsed(val title: String) : Event
