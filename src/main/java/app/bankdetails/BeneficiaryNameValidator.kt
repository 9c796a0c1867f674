/*
 * Records beneficiary validity in the SA fragment's formValidator and enables btnSave from the
 * result. When invalid, it sets the error_invalid_beneficiary string on containerName; when valid,
 * it clears it with null.
 */
package app.bankdetails

import com.mypopsy.android.R
import lanviria.delivery.confirm.banking.view.SaBankDetailsFragment

open class BeneficiaryNameValidator(val fragment: SaBankDetailsFragment)
    : (Boolean) -> Unit {

    override fun invoke(valid: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.formValidator
                .update(beneficiary = valid)
        fragment.binding.containerName.error = when {
            valid -> null
            else -> fragment.getString(R.string.error_invalid_beneficiary)
        }
    }

}
