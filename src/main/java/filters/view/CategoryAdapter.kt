/*
 * Turns a list of CategoryItem into spinner rows, using one bind routine for both the closed
 * spinner and its dropdown rows. Each row uses the category layout through FeedbackFieldBinding:
 * the second view holds the title and the first view holds the category icon. submitList replaces
 * the whole contents at once.
 */
package filters.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.category.CategoryItem
import app.ui.binding.FeedbackFieldBinding
import com.mypopsy.android.R

class CategoryAdapter(context: Context)
    : ArrayAdapter<CategoryItem>(context, R.layout.spinner_dropdown_category_item, mutableListOf()) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        bindView(position, convertView, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        bindView(position, convertView, parent)

    fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            if (convertView != null) {
                FeedbackFieldBinding.bindCategory(convertView)
            } else {
                // Inflated with attachToRoot false because the adapter hands the view back to the
                // spinner itself.
                FeedbackFieldBinding.bindCategory(LayoutInflater.from(parent.context).inflate(R.layout.spinner_dropdown_category_item, parent, false))
            }

        (binding.secondView as TextView).text = getItem(position)?.title

        val iconRes = getItem(position)?.category?.iconRes
        (binding.firstView as ImageView).visibility = if (iconRes != null) View.VISIBLE else View.GONE

        if (iconRes != null) {
            binding.firstView.setImageResource(iconRes)
        }

        return binding.root
    }

    fun submitList(items: List<CategoryItem>?) {
        // A null list leaves the adapter empty instead of keeping the old items.
        clear()
        items?.let(::addAll)
    }
}
