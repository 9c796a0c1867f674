package bindings

import android.view.View

/**
 * A root view with one child view.
 */
class PairBinding(val root: View, val first: View)
