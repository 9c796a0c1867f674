package lanviria.selling.events

import lanviria.bus.Event

/** An event raised when the user begins _Price_ step. */
class OnWizardSellPrice : Event
