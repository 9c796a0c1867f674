package app.wizard

import android.view.View

import utils.isValidPosition

class TagAddClickListener(private val holder: TagViewHolder, private val adapter: TagAdapter) :
    View.OnClickListener {

    override fun onClick(view: View) {

        // The position check drops clicks while the add chip is unbound.
        if (isValidPosition(adapter, holder.adapterPosition)) {
            adapter.onAddClick()
        }
    }

}
