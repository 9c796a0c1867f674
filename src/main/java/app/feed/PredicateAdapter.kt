/*
 * Lets a Kotlin (T) -> Boolean function act as an RxJava Predicate by delegating test to it.
 */
package app.feed

import io.reactivex.functions.Predicate

class PredicateAdapter<T : Any>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(type: T): Boolean {
        return function(type)
    }
}
