package lanviria.conversation.view

import app.conversation.ConversationViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that forwards a quick reply text to the given view model.
 */
class QuickReplyClickHandler(
    viewModel: ConversationViewModel
) : FunctionReferenceImpl(1, viewModel, ConversationViewModel::class.java, "onQuickReplyClicked", "onQuickReplyClicked(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    /**
     * The receiver is that view model; the message is passed on unchanged.
     */
    override fun invoke(message: String): Unit = (this.receiver as ConversationViewModel).onQuickReplyClicked(message)
}
