package uploader

import app.report.listeners.ReportRequest
import app.session.isUserLogged

import java.util.concurrent.Callable

/**
 * Sends one report synchronously when called; the result is always Unit.
 */
class SubmitTask(
    private val uploadServices: UploadServices, private val uuid: String?, private val title: String, private val text: String, private val problem: String, private val lat: String?, private val lon: String?, private val userUuid: String?, private val push: String?
) : Callable<Any> {
    override fun call(): Any {
        // The ids come in the order ReportSubmitListener passes them: listing, conversation,
        // delivery, user.
        val request = ReportRequest(
            uuid, title, text, problem, userId = push, listingId = lat, conversationId = lon, deliveryId = userUuid,
            buildInfo = ReportRequest.ReportBuildInfo(uploadServices.device.getOrCreateUuid())
        )
        // Logged-in users go through the authenticated service, everyone else through the
        // unauthenticated one.
        if (uploadServices.currentSession.isUserLogged()) {
            uploadServices.remoteServiceAuth.sendReport(request).blockingAwait()
        } else {
            uploadServices.remoteServiceUnauth.sendReport(request).blockingAwait()
        }
        return Unit
    }
}
