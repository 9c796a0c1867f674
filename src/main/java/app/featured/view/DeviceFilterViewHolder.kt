/*
 * Row holder that keeps the inflated binding and the key callback its click listener invokes; its
 * root is binding.container.
 */
package app.featured.view

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearItemBinding

internal class DeviceFilterViewHolder(val binding: LinearItemBinding,
                                      val onImageClick: (String) -> Unit) : RecyclerView.ViewHolder(binding.container)
