/*
 * Reports a click on a thumbnail's remove button by passing the Image at the holder's current
 * position to onRemoveClick.
 */
package app.wizard

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RemoveClickListener(
    private val holder: ThumbnailViewHolder,
    private val adapter: ImageAdapter,
    viewType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        with(holder) {
            // Ignores clicks while the holder has no position or points past the end of the list.
            if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition >= adapter.itemCount) {
                return
            }

            adapter.onRemoveClick(adapter.currentList[adapterPosition]!!)
        }
    }

}
