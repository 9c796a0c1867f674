package lanviria.delivery.confirm.banking.view

import lanviria.delivery.confirm.banking.data.BankDetails
import lanviria.di.DeliveryComponent

/**
 * A host of the bank details forms: it hands them its component and takes the details they show
 * or change.
 */
interface BankingDetailsSelectable {
    val component: DeliveryComponent

    fun showDetails(details: BankDetails)

    fun updateDetails(details: BankDetails)
}
