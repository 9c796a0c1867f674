/*
 * View holder for the paging footer. It inflates the loading row without attaching it to the
 * parent and binds it as a shimmer pair, so the load-state adapter can show or hide its root.
 */
package search2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import app.ui.binding.ShimmerPairBinding

class LoadingViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.listitem_search_results_loading, parent, false)
    ) {

    val binding = ShimmerPairBinding.bind(itemView)
}
