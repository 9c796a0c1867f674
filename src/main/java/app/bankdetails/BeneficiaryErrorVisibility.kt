/*
 * Records beneficiary validity in the BR fragment's validator and sets btnSave from the returned
 * result. It toggles txtErrorBeneficiary between GONE and VISIBLE.
 */
package app.bankdetails

import android.view.View
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

open class BeneficiaryErrorVisibility(val fragment: BrBankDetailsFragment)
    : (Boolean) -> Unit {

    override fun invoke(valid: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.validator.update(beneficiary = valid)
        fragment.binding.txtErrorBeneficiary.visibility = when {
            valid -> View.GONE
            else -> View.VISIBLE
        }
    }

}
