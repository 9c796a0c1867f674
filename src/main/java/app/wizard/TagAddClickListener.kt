/*
 * Calls the tag adapter's onAddClick when the add chip is clicked, but only if isValidPosition
 * accepts the holder's position.
 */
package app.wizard

import android.view.View

import app.delivery.switchmaps.isValidPosition

class TagAddClickListener(private val holder: TagViewHolder, private val adapter: TagAdapter) :
    View.OnClickListener {

    override fun onClick(view: View) {

        if (adapter.isValidPosition(holder.adapterPosition)) {
            adapter.onAddClick()
        }
    }

}
