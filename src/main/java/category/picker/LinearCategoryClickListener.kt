/*
 * Forwards a list row click to the adapter's onItemClick with the item's id and title. The
 * holder's position is read at click time, and positions that isValidPosition rejects are skipped.
 */
package category.picker

import android.view.View
import app.delivery.switchmaps.isValidPosition
import com.mypopsy.android.databinding.ItemLinearCategoryBinding

internal class LinearCategoryClickListener(
    val holder: LinearCategoryViewHolder,
    val adapter: LinearCategoryAdapter,
    binding: ItemLinearCategoryBinding
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (adapter.isValidPosition(holder.adapterPosition)) {
            val item = adapter.currentList[holder.adapterPosition]
            adapter.onItemClick(item.id, item.title)
        }
    }

}
