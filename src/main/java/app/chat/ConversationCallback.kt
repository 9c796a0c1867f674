package app.chat

/**
 * Receives refresh and error notifications; onError carries a message string.
 */
interface ConversationCallback {
    fun onRefresh()
    fun onError(message: String)
}
