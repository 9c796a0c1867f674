/*
 * Suggests canned replies to the last message of a conversation about a listing. The user counts
 * as the seller when the locally stored listing's owner equals the logged-in user's key. Seller
 * and buyer each have a table that pairs an exact question text with a string-array resource of
 * answers.
 */
package lanviria.conversation.usecase

import android.content.Context
import android.content.res.Resources
import com.mypopsy.android.R
import io.reactivex.Single
import javax.inject.Provider
import lanviria.backend.ApiService
import lanviria.backend.loggedUser
import lanviria.database.AnnonceRepository
import lanviria.models.Key
import lanviria.models.core.Annonce

class GetQuickReplyUseCase(
    context: Context,
    private val apiService: Provider<ApiService>,
    private val listingRepository: AnnonceRepository
) {
    private val resources: Resources = context.resources
    /**
     * These texts are resolved once, at construction, so they follow the locale in force at that
     * time.
     */
    private val buyerReplies: List<Pair<String, Int>> = listOf(
        resources.getString(R.string.msg_reply_negotiable_negative) to R.array.quick_replies_not_negotiable
    )
    private val sellerReplies: List<Pair<String, Int>> = listOf(
        resources.getString(R.string.msg_question_condition) to R.array.quick_replies_condition,
        resources.getString(R.string.msg_question_negotiable) to R.array.quick_replies_negotiable,
        resources.getString(R.string.msg_question_meetup) to R.array.quick_replies_meetup,
        resources.getString(R.string.msg_question_availability) to R.array.quick_replies_availability
    )

    fun getReplies(lastMessage: String, listing: Key<Annonce>): Single<List<String>> {
        return Single.create { e ->
            val replies = if (isCurrentUserTheOwner(listing))
                sellerReplies.firstOrNull { it.first == lastMessage }?.second?.toStringList()
            else
                buyerReplies.firstOrNull { it.first == lastMessage }?.second?.toStringList()


            // A last message that matches no entry and a resource array with no strings both end
            // in an error, not an empty list.
            if (replies.isNullOrEmpty())
                e.onError(RuntimeException("Replies not available"))
            else
                e.onSuccess(replies)
        }
    }

    private fun isCurrentUserTheOwner(listing: Key<Annonce>): Boolean {
        // A listing missing from the repository gives a null owner to compare, and !! throws when
        // no user is logged in.
        return listingRepository.query(listing)?.owner() == apiService.get().loggedUser()!!.key()
    }

    private fun Int.toStringList(): List<String> {
        return resources.getStringArray(this).toList()
    }
}
