package notifications

/**
 * The first name of the other user while their conversation is on screen, and null otherwise.
 */
object ActiveConversation {
    var userName: String? = null
}
