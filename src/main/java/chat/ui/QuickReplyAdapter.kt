/*
 * Shows quick-reply strings as chips in a ListAdapter and calls the listener with the string of
 * the chip that was tapped. Each holder's click listener is attached once at creation, looks up
 * the item at the holder's current position when clicked, and skips invalid positions.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.delivery.switchmaps.isValidPosition
import com.google.android.material.chip.Chip
import com.mypopsy.android.R
import deliveries.list.ItemDiffCallback

class QuickReplyAdapter(
    private val listener: (message: String) -> Unit,
) : ListAdapter<String, QuickReplyAdapter.QuickReplyViewHolder>(ItemDiffCallback(3) as DiffUtil.ItemCallback<String>) {

    init {
        setHasStableIds(true)

    }

    /**
     * Stable ids are the positions themselves, so an item that moves to a new position also gets a
     * new id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickReplyViewHolder {
        return QuickReplyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_quick_reply,
                parent,
                false
            ) as Chip
        ).apply {
            // The inflated item_quick_reply root must be a Chip, or the cast above throws.
            chip.setOnClickListener(QuickReplyClickListener(this, this@QuickReplyAdapter))
        }
    }

    override fun onBindViewHolder(holder: QuickReplyViewHolder, position: Int) {
        holder.chip.text = getItem(position)
    }

    class QuickReplyViewHolder(
        val chip: Chip,
    ) : RecyclerView.ViewHolder(chip)

    internal class QuickReplyClickListener(
        private val viewHolder: QuickReplyViewHolder,
        private val adapter: QuickReplyAdapter,
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (adapter.isValidPosition(viewHolder.adapterPosition)) {
                adapter.listener.invoke( adapter.getItem(viewHolder.adapterPosition))
            }
        }
    }

}
