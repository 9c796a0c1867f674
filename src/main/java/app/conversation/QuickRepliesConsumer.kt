package app.conversation

import io.reactivex.functions.Consumer

class QuickRepliesConsumer(
    private val viewModel: ConversationViewModel,
    conversationId: String
) : Consumer<List<String>> {
    /**
     * Each successful result replaces quickReplies with the received reply strings.
     */
    override fun accept(t: List<String>) {
        viewModel.quickReplies.value = t
    }
}
