package lanviria.selling.events

import lanviria.bus.Event

/** An event raised when the user begins sell flow. */
class OnWizardSellCamera : Event
