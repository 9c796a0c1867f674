/*
 * Wraps a no-argument lambda as a View click listener; the clicked view is ignored.
 */
package app.rating

import android.view.View

class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) = action()

}
