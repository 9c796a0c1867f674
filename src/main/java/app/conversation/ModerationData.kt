package app.conversation

/**
 * The moderation state of one conversation: its id, and the configuration the message list applies
 * (none is handed out yet).
 */
data class ModerationData(val id: String, val moderationConfig: String? = null)
