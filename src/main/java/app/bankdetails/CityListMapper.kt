/*
 * Chooses the city source for a country inside loadCities' flatMap. For Country.SA it fetches
 * payout cities from citiesSource's remote service with a 3-second timeout, flattens and
 * re-collects them into a list, and substitutes fallbackCities on any error. Any other country
 * throws IllegalStateException, which RxJava turns into an error of the flatMap.
 */
package app.bankdetails

import app.payment.SecondaryConstantListOnErrorFunction
import app.payment.SecondaryHandleErrorReference
import app.payment.ListToObservableFunction2
import country.Country
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

open class CityListMapper(val viewModel: BankDetailsViewModel, val fallbackCities: List<String>)
    : Function<Country, Single<List<String>>>{
    override fun apply(countryCode: Country): Single<List<String>> {
        return when (countryCode) {
            Country.SA -> viewModel.citiesSource.remoteService
                    .getPayoutCities(countryCode)
                    .timeout(3L, TimeUnit.SECONDS)
                    .flattenAsObservable(ListToObservableFunction2())
                    .toList()
                    .onErrorReturn(SecondaryConstantListOnErrorFunction(fallbackCities))
                    .doOnError(SecondaryHandleErrorReference(viewModel.citiesSource))
            else -> throw IllegalStateException("Getting cities, invalid country code $countryCode")
        }
    }
}
