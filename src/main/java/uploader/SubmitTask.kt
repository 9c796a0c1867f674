/*
 * Sends one report synchronously when called. It builds a ReportRequest from the requester, the
 * text, the optional related ids and the device uuid. A logged-in user sends it through the
 * authenticated service, and otherwise the unauthenticated service is used.
 */
package uploader

import app.report.listeners.ReportRequest
import app.session.isUserLogged

import java.util.concurrent.Callable

class SubmitTask(
    private val reportServices: ReportServices, private val requesterId: String?, private val requesterEmail: String, private val title: String, private val message: String, private val listingId: String?, private val conversationId: String?, private val deliveryId: String?, private val userId: String?
) : Callable<Any> {
    override fun call(): Any {
        // The ids come in the order ReportSubmitListener passes them: listing, conversation,
        // delivery, user.
        val request = ReportRequest(
            requesterId, requesterEmail, title, message, userId = userId, listingId = listingId, conversationId = conversationId, deliveryId = deliveryId,
            buildInfo = ReportRequest.ReportBuildInfo(reportServices.device.getOrCreateUuid())
        )
        if (reportServices.currentSession.isUserLogged()) {
            // blockingAwait blocks the calling thread until the send completes and rethrows its
            // error, so call() should run off the main thread.
            reportServices.remoteServiceAuth.sendReport(request).blockingAwait()
        } else {
            reportServices.remoteServiceUnauth.sendReport(request).blockingAwait()
        }
        // Unit satisfies Callable<Any>; success shows as a normal return, and failure as the
        // thrown exception.
        return Unit
    }
}
