package app.delivery.summary

import android.view.View
import app.delivery.submit.WizardAction
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

/**
 * Takes the wizard back to the address step so the address or phone can be changed.
 */
class EditDeliveryInfoClickListener(
    private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.wizardViewModel.stateLiveData.value = WizardAction.Back
    }
}
