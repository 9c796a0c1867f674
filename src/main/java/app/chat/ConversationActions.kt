package app.chat

/**
 * Item actions take the item as a String; onClear and onDismiss take none.
 */
interface ConversationActions {
    fun onSelect(item: String)
    fun onDelete(item: String)
    fun onClear()
    fun onDismiss()
    fun onUpdate(item: String)
}
