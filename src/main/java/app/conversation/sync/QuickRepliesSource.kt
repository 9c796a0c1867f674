package app.conversation.sync

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import lanviria.retrofit.blockingGetOrNull

/**
 * Emits the quick replies paired with the prompt text message.
 */
class QuickRepliesSource(
        private val dataSource: QuickRepliesProvider,
        private val listingKey: String, private val message: String
) : SingleOnSubscribe<List<String>> {

    override fun subscribe(emitter: SingleEmitter<List<String>>) {
        val listing = dataSource.listingsDao.byKeyMaybe(listingKey).blockingGetOrNull()
        // If a listing is stored under listingKey (one of the user's own), only the question replies
        // are searched; otherwise the negative replies are.
        val list = (if (listing == null)
            dataSource.negativeReplies
        else
            dataSource.questionReplies)
                .find { it.first == message }
                ?.second
                ?.run { dataSource.resources.getStringArray(this) }?.toList()
        // An unmatched prompt or an empty array still succeeds, with an empty list.
        if (list != null && list.isNotEmpty()) emitter.onSuccess(list)
        else emitter.onSuccess(listOf())
    }
}
