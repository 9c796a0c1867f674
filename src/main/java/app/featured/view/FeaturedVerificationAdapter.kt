/*
 * Shows a list of strings as text rows in a RecyclerView, one inflated TextView per item, while
 * ListAdapter diffs each submitted list with StringDiffCallback so only changed rows are rebound.
 */
package app.featured.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import com.mypopsy.android.R
import app.ui.binding.SingleViewHolder
import lanviria.view.adapter.AdapterDiffCallbacks.StringDiffCallback

class FeaturedVerificationAdapter(val inflater: LayoutInflater) :
        ListAdapter<String, TextFilterViewHolder>(StringDiffCallback<String>()) {

    override fun onBindViewHolder(holder: TextFilterViewHolder, position: Int) {
        val item = getItem(position)
        (holder.binding.root as TextView).text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextFilterViewHolder {
        return TextFilterViewHolder(
            SingleViewHolder(
                inflater.inflate(
                    R.layout.item_featured_verification,
                    parent,
                    false
                ) as TextView
            )
        )
    }
}
