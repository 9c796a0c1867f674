package app.delivery.submit

import io.reactivex.functions.BiConsumer

/**
 * Lets a Kotlin function type be used where RxJava expects a BiConsumer, as in Single.subscribe.
 */
class BiConsumerAdapter<T, U>(private val function: (T, U) -> Unit) : BiConsumer<T, U> {
    @Throws(Exception::class)
    override fun accept(t: T, u: U) = function(t, u)
}
