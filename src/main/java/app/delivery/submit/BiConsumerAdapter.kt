package app.delivery.submit

import io.reactivex.functions.BiConsumer

/**
 * Adapts a two-argument Kotlin function to RxJava's BiConsumer. The function's return value is
 * discarded.
 */
class BiConsumerAdapter(private val function: (Any?, Any?) -> Any) : BiConsumer<Any?, Any?> {

    @Throws(Exception::class)
    override fun accept(t1: Any?, t2: Any?) {
        function(t1, t2)
    }
}
