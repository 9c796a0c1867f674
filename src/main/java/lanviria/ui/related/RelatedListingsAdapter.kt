/*
 * Shows a list of listings, each with a checkbox that starts checked, and reports every toggle to
 * the caller. The adapter remembers which keys were unchecked so that reused rows show the right
 * state. The caller's callback is wrapped in trackingListener, which updates that set before
 * forwarding. ViewHolder.bind resets the row to checked and wires its listeners, then
 * onBindViewHolder restores the stored state. DiffUtil matches items by key and compares their
 * contents by equality.
 */
package lanviria.ui.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import lanviria.databinding.ItemRelatedListingBinding
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.text.CurrencyFormat
import lanviria.utils.setProfileImageUrl
import lanviria.utils.setRoundedCornersImageUrl

class RelatedListingsAdapter(private val listener: ((Key<Annonce>, Boolean) -> Unit)) : ListAdapter<Annonce, RelatedListingsAdapter.ViewHolder>(AnnonceDiffCallback()) {

    /**
     * Holds the keys the user has unchecked; a key's absence means checked, so every new item
     * starts selected. The set lives in the adapter because holders are reused across positions.
     */
    private val unchecked = mutableSetOf<Key<Annonce>>()

    /**
     * Unchecking listing A adds A to the set and checking it again removes it; either way the
     * outer listener receives the same key and flag.
     */
    private val trackingListener: (Key<Annonce>, Boolean) -> Unit = { key, isChecked ->
        if (isChecked) unchecked.remove(key) else unchecked.add(key)
        listener(key, isChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binder = DataBindingUtil.inflate<ItemRelatedListingBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_related_listing, parent, false)
        return ViewHolder(binder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, trackingListener)
        // This runs after bind has attached its change listener, so restoring an unchecked row
        // also clears its tint and calls the listener again with false.
        holder.binding.check.isChecked = item.key() !in unchecked
    }

    class AnnonceDiffCallback : DiffUtil.ItemCallback<Annonce>() {

        /**
         * Identity is decided by key alone, so an edited listing is treated as a changed row, not
         * a new one.
         */
        override fun areItemsTheSame(oldItem: Annonce, newItem: Annonce): Boolean =
                oldItem.key() == newItem.key()

        /**
         * Content changes are detected through Annonce equality.
         */
        override fun areContentsTheSame(oldItem: Annonce, newItem: Annonce): Boolean =
                oldItem == newItem
    }

    class ViewHolder(val binding: ItemRelatedListingBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The corner radius is read from resources once per holder and reused on every bind.
         */
        private val thumbnailRadius = itemView.resources.getDimensionPixelSize(R.dimen.related_radius)

        fun bind(listing: Annonce, listener: (Key<Annonce>, Boolean) -> Unit) = with(binding) {
            // The old listener is detached first, so that forcing the box to checked for a new
            // item does not report a toggle for the listing previously bound here.
            binding.check.setOnCheckedChangeListener(null)
            binding.check.isChecked = true
            // The tint marks the row as selected; it matches the checked state set just above.
            background.setColorFilter(ContextCompat.getColor(itemView.context, R.color.primary_alpha))
            background.setRoundedCornersImageUrl(listing.images().firstOrNull()?.url(), thumbnailRadius)
            imgProfile.setProfileImageUrl(listing.user()?.image()?.url())
            title.text = listing.title()
            price.text = CurrencyFormat.format(listing.price().amount(), listing.price().currency())

            // This captures the key of the listing bound now, and it keeps the tint in step with
            // the box.
            binding.check.setOnCheckedChangeListener { _, isChecked ->
                listener(listing.key(), isChecked)
                if (isChecked)
                    background.setColorFilter(ContextCompat.getColor(itemView.context, R.color.primary_alpha))
                else
                    background.clearColorFilter()
            }

            // Tapping anywhere on the item toggles its selection
            binding.root.setOnClickListener {
                // Setting isChecked fires the change listener above, so a tap on the row and a tap
                // on the box follow the same path.
                binding.check.isChecked = !binding.check.isChecked
            }
        }
    }
}
