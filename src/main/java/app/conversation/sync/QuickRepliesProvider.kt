package app.conversation.sync

import android.content.res.Resources
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.listing.data.local.ListingsDao

/**
 * Pairs each localized prompt text with the array resource of its replies. Matching is on the
 * text, so it follows the current language.
 */
class QuickRepliesProvider(internal val listingsDao: ListingsDao) {
    val resources: Resources = LanviriaApp.component.resources
    val negativeReplies =
        listOf(resources.getString(R.string.msg_reply_negotiable_negative) to R.array.quick_replies_not_negotiable)
    val questionReplies =
        listOf(
                resources.getString(R.string.msg_question_condition) to R.array.quick_replies_condition,
                resources.getString(R.string.msg_question_negotiable) to R.array.quick_replies_negotiable,
                resources.getString(R.string.msg_question_meetup) to R.array.quick_replies_meetup,
                resources.getString(R.string.msg_question_availability) to R.array.quick_replies_availability)
}
