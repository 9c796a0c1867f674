/*
 * Holds a grid cell's view binding so the adapter can reach its title view.
 */
package category.picker

import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.databinding.ItemGridCategoryBinding

internal class GridCategoryViewHolder(val binding: ItemGridCategoryBinding) : RecyclerView.ViewHolder(binding.root)
