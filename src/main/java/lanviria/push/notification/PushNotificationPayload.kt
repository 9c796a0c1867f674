/*
 * Holds one push message, mapped to and from JSON by Jackson through the annotated constructor,
 * with a factory that builds one from a Firebase RemoteMessage. Priority defaults to 0 and time to
 * the moment of construction when they are absent.
 */
package lanviria.push.notification

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.firebase.messaging.RemoteMessage

import java.text.ParseException

import lanviria.push.utils.getNotificationPriority
import lanviria.utils.toIntNumbers

/**
 * NON_NULL leaves null fields out when this is serialized.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class PushNotificationPayload @JsonCreator constructor(
        @JsonProperty("id")       val id: Int,
        @JsonProperty("category") val category: String?,
        @JsonProperty("title")    val title: String?,
        @JsonProperty("message")  val message: String?,
        @JsonProperty("icon")     val icon: String?,
        @JsonProperty("image")    val image: String?,
        @JsonProperty("link")     val link: String?,
        @JsonProperty("priority") var priority: Int? = 0,
        @JsonProperty("time")     val time: Long       = System.currentTimeMillis()){

    companion object {

        /*
         * Create the payload from a Remote Message.
         */
        @Throws(ParseException::class)
        fun from(remoteMessage: RemoteMessage): PushNotificationPayload {
            // If there is no message id, the current time truncated to Int is used.
            val id       =  remoteMessage.messageId?.toIntNumbers() ?: System.currentTimeMillis().toInt()
            // Payloads built here are always INFO, so they never take the factory's MESSAGE path.
            val category =  PushNotificationFactory.Type.INFO.name
            val title    =  remoteMessage.notification?.title
            val message  =  remoteMessage.notification?.body
            val icon     =  remoteMessage.notification?.icon
            val image    =  null
            // The notification's click action becomes the link, which also drives grouping and the
            // intent URL.
            val link     =  remoteMessage.notification?.clickAction
            val priority =  getNotificationPriority(remoteMessage.priority)

            return PushNotificationPayload(id, category, title, message, icon, image, link, priority)
        }

    }


}
