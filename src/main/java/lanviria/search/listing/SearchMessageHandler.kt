/*
 * Sends a chosen message about a search result to its owner, building a SimpleUser from the
 * owner's image, key and name and passing it with the listing to the view model.
 */
package lanviria.search.listing

import lanviria.extensions.toSimpleListing
import lanviria.backend.model.Image
import lanviria.database.room.models.SimpleUser
import lanviria.search.results.view.SearchFragment
import search.SearchResultItem
import keys.UserKey

class SearchMessageHandler(val fragment: SearchFragment, val item: SearchResultItem) :
    (String) -> Unit {

    override fun invoke(selectedMessage: String) {
        fragment.viewModel.sendMessage(
            SimpleUser(
                Image(item.ownerImage),
                UserKey(item.ownerKey),
                item.ownerName
            ), item.toSimpleListing(), selectedMessage
        )
    }
}
