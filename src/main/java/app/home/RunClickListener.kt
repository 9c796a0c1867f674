/*
 * Click listener that runs the supplied lambda on each click.
 */
package app.home

import android.view.View

class RunClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = action()
}
