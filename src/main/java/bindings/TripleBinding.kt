package bindings

import android.view.View

/**
 * A root view with two child views.
 */
class TripleBinding(val root: View, val first: View, val second: View)
