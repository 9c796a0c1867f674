/*
 * Shows a bank-details object in the fragment's banking view, making the edit button and each
 * optional field visible only when its value is present. Null optional fields leave their views'
 * visibility as it was.
 */
package mr

import android.view.View
import com.mypopsy.android.R
import lanviria.delivery.confirm.banking.data.BankDetails
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

class BindBankDetailsFunction(private val fragment: ConfirmDeliverySummaryFragment) : (BankDetails) -> Unit {
  override fun invoke(details: BankDetails) {
    with(fragment.binding.viewBanking) {
      btnEdit.visibility = View.VISIBLE

      txtBank.text = details.bankName
      txtAccount.text = details.iban
      txtBeneficiary.text = details.beneficiary

      details.cpf?.also { cpf ->
        txtLabelCpf.visibility = View.VISIBLE
        txtCpf.visibility = View.VISIBLE
        // Formats the CPF as 000.000.000-00
        txtCpf.text = buildString {
          // Walks the digits in blocks of three, with a dash after the third block, e.g.
          // "12345678901" at indices 0,3,6,9 gives "123.", "456.", "789-", then the tail "01".
          for (index in cpf.indices step 3) {
            // The last block, when it is three characters or fewer, is added without a trailing
            // separator.
            if (index + 3 < cpf.length) {
              append(cpf.subSequence(index, index + 3))
              append(if (index == 6) '-' else '.')
            } else {
              append(cpf.subSequence(index, cpf.length))
            }
          }
        }
      }

      details.agency?.also { agency ->
        txtLabelAgency.visibility = View.VISIBLE
        txtAgency.visibility = View.VISIBLE
        txtAgency.text = agency
      }

      details.accountType?.also { accountType ->
        txtLabelAccountType.visibility = View.VISIBLE
        txtAccountType.visibility = View.VISIBLE
        // Only codes 1 and 2 are mapped, and any other value throws IllegalStateException while
        // binding.
        txtAccountType.text = when (accountType) {
          1 -> fragment.getString(R.string.label_radio_checking_account)
          2 -> fragment.getString(R.string.label_radio_savings_account)
          else -> error("Unknown account type $accountType")
        }
      }

      details.city?.also { city ->
        txtLabelCity.visibility = View.VISIBLE
        txtCity.visibility = View.VISIBLE
        txtCity.text = city
      }
    }
  }
}
