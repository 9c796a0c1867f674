package bindings

import android.view.View

/**
 * The views of one screen part, looked up once: a root and four children, each a view or the
 * binding of a nested part.
 */
class MultiBinding(
    private val root: View,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any
) {
    fun rootView(): View = root

    fun rootLayout(): View = root
}
