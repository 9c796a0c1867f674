package app.delivery.submit

import io.reactivex.functions.BiConsumer

/**
 * Adapts a two-argument Kotlin function to RxJava's BiConsumer, as in Single.subscribe. The
 * function's return value is discarded.
 */
class BiConsumerAdapter<T, U>(private val function: (T, U) -> Any) : BiConsumer<T, U> {

    @Throws(Exception::class)
    override fun accept(t1: T, t2: U) {
        function(t1, t2)
    }
}
