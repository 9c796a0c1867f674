/*
 * One row of the conversation list: title, subtitle, two images, last message and update time,
 * optional delivery status, and read state.
 */
package app.conversation

import java.util.Date
import lanviria.backend.model.Image
import lanviria.delivery.data.remote.LegacyDeliveryStatus

data class ConversationsItem(
        val id: String,
        val title: String,
        val subTitle: String,
        val mainImage: Image,
        val secondaryImage: Image,
        val lastUpdated: Date,
        val lastMessage: String,
        val deliveryStatus: LegacyDeliveryStatus?,
        val isRead: Boolean
)
