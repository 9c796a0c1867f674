/*
 * Supplies canned replies for a received message. It holds prompt strings paired with string-array
 * resources. fetchQuickReplies runs QuickRepliesSource on the io scheduler to pick the array whose
 * prompt matches the message, and delivers the result on the main thread.
 */
package app.conversation.sync

import android.content.res.Resources
import com.mypopsy.android.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviria.app.LanviriaApp
import lanviria.listing.data.local.ListingsDao

class QuickRepliesProvider(internal val listingsDao: ListingsDao) {
    /**
     * Resources come from the application context when the provider is created. The prompt strings
     * below are therefore resolved in the locale current at that moment.
     */
    val resources: Resources = LanviriaApp.context.resources
    /**
     * Each pair holds a prompt text and the array of replies to offer when a message equals that
     * text exactly. Any mismatch, even in case or spacing, yields an empty list.
     */
    val negativeReplies =
        listOf(resources.getString(R.string.msg_reply_negotiable_negative) to R.array.quick_replies_not_negotiable)
    /**
     * QuickRepliesSource searches this list instead of negativeReplies when the listing key is
     * found in the local listings DAO.
     */
    val questionReplies =
        listOf(
                resources.getString(R.string.msg_question_condition) to R.array.quick_replies_condition,
                resources.getString(R.string.msg_question_negotiable) to R.array.quick_replies_negotiable,
                resources.getString(R.string.msg_question_meetup) to R.array.quick_replies_meetup,
                resources.getString(R.string.msg_question_availability) to R.array.quick_replies_availability)

    /**
     * The replies to offer after message, the last one the other participant sent about the
     * listing; read off the main thread and handed back on it.
     */
    fun fetchQuickReplies(message: String, listingKey: String): Single<List<String>> =
        Single.create(QuickRepliesSource(this, listingKey, message))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
