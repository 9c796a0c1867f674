/*
 * Rx error consumer for quick-reply retrieval that resets the view model's quick replies to null
 * and logs the error at debug level.
 */
package app.conversation

import io.reactivex.functions.Consumer

import logging.Logger2

class QuickRepliesErrorConsumer(
    private val viewModel: ConversationViewModel,
    message: String
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.quickReplies.value = null
        Logger2.d(e, "retrieveQuickReplies")
    }
}
