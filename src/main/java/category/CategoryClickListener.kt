/*
 * Passes the CategoryItem at the holder's current position to onCategoryClick, ignoring clicks
 * whose position isValidPosition rejects.
 */
package category

import android.view.View
import app.ui.binding.LinearItemBinding
import app.delivery.switchmaps.isValidPosition

class CategoryClickListener(
    private val holder: CategoryViewHolder,
    private val adapter: CategoryAdapter,
    binding: LinearItemBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adapter.isValidPosition(holder.adapterPosition)) {
            // Reading currentList at click time reports the item shown now, even if the list
            // changed after binding.
            adapter.onCategoryClick(adapter.currentList[holder.adapterPosition])
        }
    }

}
