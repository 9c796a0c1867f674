/*
 * Base list that makes subclasses supply size and removal by index.
 */
package app.collections

import java.util.AbstractList

abstract class AbstractIndexedList<E> : AbstractList<E>() {
    abstract override fun removeAt(index: Int) : E

    abstract override val size: Int
}
