/*
 * Holds a list row's view binding so the adapter can reach the row's title view.
 */
package category.picker

import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.databinding.ItemLinearCategoryBinding

internal class LinearCategoryViewHolder(val binding: ItemLinearCategoryBinding) : RecyclerView.ViewHolder(binding.root)
