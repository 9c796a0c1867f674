/*
 * Lists quick-reply sentences as chips. Each string is bound to an inflated layout_chips_sentences
 * view through QuickRepliesViewHolder, which reports a tapped sentence to listener. ListAdapter
 * with the string diff callback works out row changes when a new list is submitted.
 */
package lanviria.conversation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.mypopsy.android.R
import lanviria.databinding.LayoutChipsSentencesBinding
import lanviria.view.adapter.AdapterDiffCallbacks

class QuickRepliesAdapter(private val listener: (String) -> Unit) :
    ListAdapter<String, QuickRepliesViewHolder>(AdapterDiffCallbacks.StringDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickRepliesViewHolder {
        val binding: LayoutChipsSentencesBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_chips_sentences,
            parent,
            false
        )
        // Every holder shares the same listener.
        return QuickRepliesViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: QuickRepliesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
