/*
 * Holds one chip view, showing a sentence and, when tapped, passing that same sentence to the
 * listener.
 */
package lanviria.conversation.view.adapter

import androidx.recyclerview.widget.RecyclerView
import lanviria.databinding.LayoutChipsSentencesBinding

class QuickRepliesViewHolder(
    private val binding: LayoutChipsSentencesBinding,
    private val listener: ((String) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: String) {
        with(binding) {
            txtSentence.text = message
            // The click listener is set again on every bind, so a recycled view reports the
            // sentence it shows now, not an earlier one.
            root.setOnClickListener {
                listener.invoke(message)
            }
        }
    }
}
