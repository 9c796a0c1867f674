package app.view.util

import io.reactivex.functions.Function

/**
 * Stateless, so one instance serves every stream.
 */
object ScrollEndMapper: Function<ff.b_2, Boolean> {

    override fun apply(scrollEvent: ff.b_2): Boolean {
        return scrollEvent.b() < scrollEvent.d()
    }

}
