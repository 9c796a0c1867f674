/*
 * When the wizard action reports isFinal, dims the whole summary to 25% opacity and disables the
 * payment buttons; otherwise it restores full opacity and enables them.
 */
package app.delivery.summary

import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import app.delivery.submit.WizardAction

class ShowLoadingReference(private val fragment: CreateDeliverySummaryFragment) :
        (WizardAction) -> Unit {
    override fun invoke(action: WizardAction) {
        val isFinal = action.isFinal()
        fragment.binding.root.alpha = if (isFinal) 0.25f else 1f
        fragment.setPaymentButtonsEnabled(!isFinal)
    }
}
