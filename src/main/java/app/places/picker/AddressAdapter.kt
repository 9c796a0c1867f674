/*
 * Lists place predictions as two-line rows and passes the tapped prediction to the constructor
 * callback, while one flag read at bind time activates and enables every row together.
 */
package app.places.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.AddressItemBinding
import app.notifications.ItemDiffCallback
import places.Prediction

class AddressAdapter(val clickListener: (Prediction) -> Unit) :
    ListAdapter<Prediction, AddressViewHolder>(ItemDiffCallback<Prediction>(2)) {

    /**
     * Starts true, and the setter only assigns it, so a change reaches rows bound afterwards.
     */
    var selected: Boolean = true

    fun setCurrentLocationEnabled(enabled: Boolean) {
        selected = enabled
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = getItem(position)
        val activated = selected
        val listener = clickListener

        holder.binding.root.isActivated = activated
        holder.binding.root.isEnabled = activated

        holder.binding.txtAddressPrimary.text = item.primaryText
        holder.binding.txtAddressSub.text = item.secondaryText

        // A new listener per bind captures this position's item, so a recycled row reports its
        // current prediction.
        holder.binding.root.setOnClickListener(AddressClickListener(listener, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AddressItemBinding.inflate(inflater, parent, false)

        return AddressViewHolder(binding)
    }
}
