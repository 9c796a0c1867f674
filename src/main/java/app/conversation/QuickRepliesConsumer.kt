package app.conversation

import io.reactivex.functions.Consumer

class QuickRepliesConsumer(
    private val viewModel: ConversationViewModel,
    message: String
) : Consumer<List<String>> {
    /**
     * Each successful result replaces quickReplies with the received reply strings.
     */
    override fun accept(replies: List<String>) {
        viewModel.quickReplies.value = replies
    }
}
