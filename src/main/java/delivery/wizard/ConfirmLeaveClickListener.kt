/*
 * Closes the delivery wizard after starting removal of the cart from the view model; the removal
 * coroutine is launched before finish() is called.
 */
package delivery.wizard

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

internal class ConfirmLeaveClickListener(
    private val activity: CreateDeliveryWizardActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.run {
            viewModel.run {
                viewModelScope.launch { removeFromCart() }
            }
            finish()
        }
    }
}
