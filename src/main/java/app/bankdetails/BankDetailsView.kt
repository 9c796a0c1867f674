/*
 * Contract for a bank-details screen: expose form state as a Marker, and accept BankDetails to
 * update or show.
 */
package app.bankdetails

import app.marker.Marker
import lanviria.delivery.confirm.banking.data.BankDetails

interface BankDetailsView {

    fun getFormState() : Marker

    fun updateDetails(details: BankDetails)

    fun showDetails(details: BankDetails)

}
