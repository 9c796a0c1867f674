package views

import android.view.ViewStub

/**
 * True once the stub has been inflated, which removes it from its parent.
 */
val ViewStub.isInflated: Boolean
    get() = parent == null
