package app.payment

import io.reactivex.functions.Function

/**
 * Hands a list of names on as the items that Single.flattenAsObservable emits one by one.
 */
internal class ListToObservableFunction2 : Function<List<String>, Iterable<String>> {

    override fun apply(names: List<String>): Iterable<String> = names
}
