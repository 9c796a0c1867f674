/*
 * Sends the bound tag key to the holder's tag callback; the clicked view is ignored.
 */
package detail.support

import android.view.View

class TagClickListener(private val holder: TagViewHolder, private val key: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onTagClick(key)
    }
}
