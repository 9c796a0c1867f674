/*
 * Posts loaded BankDetails with postValue, because the view model's chains deliver on
 * Schedulers.io() threads.
 */
package app.bankdetails

import androidx.lifecycle.MutableLiveData
import lanviria.delivery.confirm.banking.data.BankDetails

open class BankDetailsPoster(val data: MutableLiveData<BankDetails>)
    : (BankDetails) -> Unit {

    override fun invoke(bankDetails: BankDetails) {
        data.postValue(bankDetails)
    }

}
