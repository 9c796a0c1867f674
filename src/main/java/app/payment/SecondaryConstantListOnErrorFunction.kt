package app.payment

import io.reactivex.functions.Function

/**
 * An RxJava error handler that ignores the Throwable and returns the list it was built with.
 */
internal class SecondaryConstantListOnErrorFunction(private val list: List<String>) :
        Function<Throwable, List<String>> {

    override fun apply(throwable: Throwable): List<String> = list
}
