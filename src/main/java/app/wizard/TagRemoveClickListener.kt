/*
 * Passes the holder's adapter position to onRemoveClick when a tag's close icon is clicked; the
 * callback receives an index, not the tag text.
 */
package app.wizard

import android.view.View

import app.delivery.switchmaps.isValidPosition

class TagRemoveClickListener(private val holder: TagViewHolder, private val adapter: TagAdapter) :
    View.OnClickListener {

    override fun onClick(view: View) {

        if (adapter.isValidPosition(holder.adapterPosition)) {
            adapter.onRemoveClick(holder.adapterPosition)
        }
    }

}
