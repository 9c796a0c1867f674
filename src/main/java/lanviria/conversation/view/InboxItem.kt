/*
 * Holds the data for one inbox row, built by other code and shown by InboxViewHolder.
 */
package lanviria.conversation.view

import java.util.Date
import lanviria.models.core.Image

data class InboxItem (
    val id: String,
    val title: String,
    val subTitle: String,
    val mainImage: Image,
    val secondaryImage: Image,
    var isLoading: Boolean,
    val lastUpdated: Date,
    val lastMessage: String
)
