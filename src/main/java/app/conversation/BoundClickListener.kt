/*
 * Click listener that passes the bound item's senderKey to the holder's onUserClick callback on
 * each click.
 */
package app.conversation

import android.view.View

class BoundClickListener(private val holder: UserViewHolder , private val item: ConversationItem) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onUserClick(item.senderKey)
    }
}
