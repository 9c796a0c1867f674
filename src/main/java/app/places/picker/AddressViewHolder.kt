/*
 * Holds an address row binding so the adapter reaches its views.
 */
package app.places.picker

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressItemBinding

class AddressViewHolder(
    val binding: AddressItemBinding
) : RecyclerView.ViewHolder(binding.root)
