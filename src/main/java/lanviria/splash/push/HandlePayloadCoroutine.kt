package lanviria.splash.push

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonMappingException
import gx.a_2
import lanviria.push.notification.NotificationPayload
import lanviria.splash.SplashActivity

/**
 * Only a missing link and Jackson mapping or parse errors fall back to home; other exceptions
 * propagate to the caller.
 */
fun SplashActivity.handlePayloadCoroutine(content: String) {
    try {
        val payload = objectMapper
                .readValue(content, object : TypeReference<NotificationPayload>() {})!!
        val link = payload.link
        if (link == null) {
            // The exception message carries the payload's string form.
            a_2.c(NullPointerException("Missing link in notification's payload, $payload"))
            navigateToHome()
        } else
            SplashActivity.openUri(this, link)
    } catch (e: JsonMappingException) {
        a_2.c(e)
        navigateToHome()
    } catch (e: JsonParseException) {
        a_2.c(e)
        navigateToHome()
    }
}
