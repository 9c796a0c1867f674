package lanviria.selling.events

import lanviria.bus.Event

/** An event raised when the user begins _Category_ step. */
class OnWizardSellCategory : Event
