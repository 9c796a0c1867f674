/*
 * Holds one tag cell; its bound view is cast to Button, throwing ClassCastException otherwise.
 */
package detail.support

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewPair

class TagViewHolder(val binding: ViewPair, val onTagClick: (String) -> Unit) :
    RecyclerView.ViewHolder(binding.view as Button)
