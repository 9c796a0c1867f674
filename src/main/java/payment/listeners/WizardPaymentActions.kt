package payment.listeners

import delivery.wizard.CreateDeliveryWizardViewModel

/**
 * The payment steps' buttons on the wizard, done as the summary step's own buttons do them.
 */

/** Goes on to the summary once an address is set, as the summary's payment choice does. */
fun CreateDeliveryWizardViewModel.proceed() = refreshEstimate()

/** The Google Pay button before its visibility is known: the summary's Google Pay click. */
fun CreateDeliveryWizardViewModel.reset() = cleanUp()

/** The Google Pay button once shown: the summary's Google Pay click. */
fun CreateDeliveryWizardViewModel.onDetailsClicked() = cleanUp()

/** Pays the last estimate with the selected payment, as the summary's pay button does. */
fun CreateDeliveryWizardViewModel.onPaymentClicked() = onSummaryAction()
