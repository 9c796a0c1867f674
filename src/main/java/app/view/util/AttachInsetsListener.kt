/*
 * Runs once: the first time its view is attached to a window, it unregisters itself and asks the
 * view to apply window insets again.
 */
package app.view.util

import android.view.View

class AttachInsetsListener: View.OnAttachStateChangeListener{

    override fun onViewAttachedToWindow(v: View) {
        v.apply{
            // Removing itself first means later reattachments do not request insets again.
            removeOnAttachStateChangeListener(this@AttachInsetsListener)
            requestApplyInsets()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        //Not Implemented
    }

}
