package app.conversation

import lanviria.backend.model.User
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import java.util.Date

/**
 * The listing a new empty conversation is stored with: the screen's listing as it holds it.
 */
fun fromSimpleListing(listing: SimpleListing): SimpleListing = listing

/**
 * A participant from the screen's other user, which the caller has checked is set; the preview
 * holds no dates, so both are now.
 */
fun fromSimpleUser(simpleUser: SimpleUser?): User = checkNotNull(simpleUser).let { user ->
    User(key = user.key, userName = user.firstName, created = Date(), lastSeen = Date(), image = user.image)
}
