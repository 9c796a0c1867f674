/*
 * Success callback that posts a name list into the LiveData returned by loadBanks or loadCities.
 */
package app.bankdetails

import androidx.lifecycle.MutableLiveData

open class BankDetailsListPoster(val data: MutableLiveData<List<String>>)
    : (List<String>) -> Unit {

    override fun invoke(names: List<String>) {
        data.postValue(names)
    }

}
