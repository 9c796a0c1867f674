package lanviria.selling.events

import lanviria.bus.Event

/** An event raised when user lands at the _Summary_ screen. */
class OnWizardSellSummary : Event
