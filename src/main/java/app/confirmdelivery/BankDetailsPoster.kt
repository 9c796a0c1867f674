/*
 * Pushes each received BankDetails into the LiveData via postValue, which callers may invoke from
 * any thread.
 */
package app.confirmdelivery

import androidx.lifecycle.MutableLiveData
import lanviria.delivery.confirm.banking.data.BankDetails

class BankDetailsPoster(private val data: MutableLiveData<BankDetails>) : (BankDetails) -> Unit {

    override fun invoke(bankDetails: BankDetails) {
        data.postValue(bankDetails)
    }

}
