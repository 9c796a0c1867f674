/*
 * Adapts a two-argument lambda into a java.util.Comparator by delegating each compare call.
 */
package app.delivery2

import java.util.Comparator

class LambdaComparator<T>(val comparison: (T, T) -> Int) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = comparison(o1, o2)
}
