package app.bankdetails

import android.view.View
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

/**
 * Records beneficiary validity. The error text is shown only while the beneficiary is invalid.
 */
open class BeneficiaryErrorVisibility(val fragment: BrBankDetailsFragment)
    : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.validator.update(beneficiary = p1)
        fragment.binding.txtErrorBeneficiary.visibility = when {
            p1 -> View.GONE
            else -> View.VISIBLE
        }
    }

}
