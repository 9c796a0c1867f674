package app.wizard

import android.view.View

import utils.isValidPosition

class TagRemoveClickListener(private val holder: TagViewHolder, private val adapter: TagAdapter) :
    View.OnClickListener {

    override fun onClick(view: View) {

        if (isValidPosition(adapter, holder.adapterPosition)) {
            // Reports the position rather than the tag value.
            adapter.onRemoveClick(holder.adapterPosition)
        }
    }

}
