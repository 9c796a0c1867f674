package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view among the descendants of a root, as generated view bindings do.
 */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
