package app.collections

import java.util.AbstractSet
import app.sizing.SizeSource

abstract class AbstractSizedSet<E> : AbstractSet<E>() {

    // Both kinds report the size of the backing store.
    final override val size: Int
        get() {
            // Every subclass must also implement SizeSource; otherwise reading size throws
            // ClassCastException.
            val source = this as SizeSource
            return when (source.kind) {
                0 -> source.backing.size
                else -> source.backing.size
            }
        }
}
