package app.payment

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableFromIterable
import lanviria.delivery.confirm.banking.data.remote.Bank

/**
 * Flattens a list of banks into an Observable that emits each Bank in list order and then
 * completes. An empty list completes without emitting.
 */
internal object SecondaryListToObservableFunction :
        Function<List<Bank>, Observable<Bank>> {

    override fun apply(banks: List<Bank>): Observable<Bank> = ObservableFromIterable(banks)
}
