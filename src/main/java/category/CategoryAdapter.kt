/*
 * Shows category items as rows of an icon and a title, and reports taps through onCategoryClick.
 * onCreateViewHolder inflates a row and checks for both child views. It wraps them in a
 * LinearItemBinding whose container gets a CategoryClickListener. onBindViewHolder sets the title
 * on every bind.
 */
package category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mypopsy.android.R

import app.category.CategoryItem
import app.ui.binding.LinearItemBinding

import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings

class CategoryAdapter(
    val onCategoryClick: (CategoryItem) -> Unit
) : ListAdapter<CategoryItem, RecyclerView.ViewHolder>(CategoryItem.CategoryItemDiff()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CategoryViewHolder
        val item = getItem(position)
        val category = item.category

        with(holder.binding.label) {
            text = item.title
        }

        // Only items with a category set an icon, taken from that category's iconRes.
        category?.apply {
            with(holder.binding.icon) {
                setImageResource(iconRes)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_item_category, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.img_icon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.img_icon)
        if (icon != null) {
            // The icon was found, so a failure from here on reports the title id.
            missingId = R.id.txt_title
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
            if (label != null) {
                // The cast requires the row's root to be a LinearLayout; any other root throws
                // ClassCastException.
                val binding = LinearItemBinding(view as LinearLayout, icon, label, 1)
                return CategoryViewHolder(binding).also {
                    it.binding.container.setOnClickListener(CategoryClickListener(it, this, it.binding))
                }
            }
        }
        // Reached only when a child is missing; if the icon exists but the title does not, the
        // message names the title id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
