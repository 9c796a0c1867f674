/*
 * On any radio change, savings is set to the opposite of checking: checking selected unchecks
 * savings, and vice versa. Account type is then always reported valid, and btnSave follows the
 * validator's result.
 */
package app.bankdetails

import android.widget.RadioGroup
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

open class AccountTypeChangeListener(val fragment: BrBankDetailsFragment)
    : RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.binding.radioSavings.isChecked = !fragment.binding.radioChecking.isChecked
        fragment.binding.btnSave.isEnabled = fragment.validator.update(accountType = true)
    }
}
