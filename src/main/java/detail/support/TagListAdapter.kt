/*
 * Lists tag strings as buttons in a RecyclerView; each bind sets the button's text and a fresh
 * TagClickListener built from the holder and tag, and every holder gets the tag click callback.
 */
package detail.support

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ViewPair
import androidx.recyclerview.widget.DiffUtil
import app.view.util.inflaterFrom
import com.mypopsy.android.R
import deliveries.list.ItemDiffCallback
import java.util.Objects

internal class TagListAdapter(
    private val onTagClick: (String) -> Unit
) : ListAdapter<String, TagViewHolder>(ItemDiffCallback(3) as DiffUtil.ItemCallback<String>) {

    /**
     * Created from the first parent's context and reused for every later view holder.
     */
    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        if (!::inflater.isInitialized) {
            inflater = parent.context.inflaterFrom()
        }

        val view = inflater.inflate(R.layout.view_listing_tag, parent, false)
        Objects.requireNonNull(view, "rootView")
        // The tag layout's root must itself be a Button; otherwise this cast throws
        // ClassCastException.
        val button = view as Button
        val tag = ViewPair(button, button)

        return TagViewHolder(tag, onTagClick)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = getItem(position)

        (holder.binding.second as Button).apply {
            text = item
            setOnClickListener(TagClickListener(holder, item))
        }
    }
}
