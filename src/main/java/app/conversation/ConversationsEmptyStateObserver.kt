/*
 * Feeds each paged conversations list to the fragment's adapter and then switches the layout
 * between the empty state and the populated list.
 */
package app.conversation

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.mypopsy.android.R
import lanviria.conversation.view.ConversationsFragment

internal class ConversationsEmptyStateObserver(private val fragment: ConversationsFragment) : Observer<PagedList<ConversationsItem>?> {
    override fun onChanged(list: PagedList<ConversationsItem>?) {
        fragment.conversationsAdapter.submitList(list)
        // A null list and an empty list both count as empty, so the fragment decides what the
        // empty state looks like.
        if (list == null || list.isEmpty()) {
            fragment.updateEmptyState()
        } else {
            // Pin the swipe container to the bottom of the parent
            val constraintSet = ConstraintSet()
            // The clone copies the root layout's current constraints, so only the swipe
            // container's bottom edge changes when the set is applied back.
            constraintSet.clone(fragment.binding.conversationsRoot)
            constraintSet.connect(
                R.id.container_swipe,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(fragment.binding.conversationsRoot)
            // The empty view is hidden, and swiping and the recycler are turned back on, in case
            // an earlier empty list turned them off.
            fragment.emptyConversationsBinding.root.isVisible = false
            fragment.binding.containerSwipe.isEnabled = true
            fragment.binding.recyclerMessages.isVisible = true
        }
    }
}
