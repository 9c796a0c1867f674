/*
 * Records agency validity in the BR fragment's validator and enables btnSave from the result. It
 * hides txtErrorAgencia when the agency is valid and shows it otherwise.
 */
package app.bankdetails

import android.view.View
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

open class AgencyErrorVisibility(val fragment: BrBankDetailsFragment)
    : (Boolean) -> Unit {

    override fun invoke(valid: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.validator.update(agency = valid)
        fragment.binding.txtErrorAgencia.visibility = when {
            valid -> View.GONE
            else -> View.VISIBLE
        }
    }

}
