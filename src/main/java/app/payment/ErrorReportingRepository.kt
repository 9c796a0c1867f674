package app.payment

import analytics.CrashReporter
import network.RemoteService

/**
 * Groups the remote service and crash reporter; HandleErrorReference reads errorReporter from it.
 */
class ErrorReportingRepository(
        val remoteService: RemoteService,
        val errorReporter: CrashReporter
)
