/*
 * Parses a notification payload JSON string with the activity's objectMapper and opens its link.
 * It falls back to the home screen when the link is absent or when the JSON can't be parsed or
 * mapped.
 */
package lanviria.splash.push

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonMappingException
import lanviria.push.notification.NotificationPayload
import lanviria.splash.SplashActivity
import timber.log.Timber

fun SplashActivity.handlePayloadCoroutine(content: String) {
    try {
        val payload = objectMapper
                .readValue(content, object : TypeReference<NotificationPayload>() {})!!
        val link = payload.link
        // A payload that parses but has no link is logged as an error and treated like unparseable
        // input.
        if (link == null) {
            Timber.e(NullPointerException("Missing link in notification's payload, $payload"))
            navigateToHome()
        } else
            SplashActivity.openUri(this, link)
    } catch (e: JsonMappingException) {
        Timber.e(e)
        navigateToHome()
    } catch (e: JsonParseException) {
        Timber.e(e)
        navigateToHome()
    }
}
