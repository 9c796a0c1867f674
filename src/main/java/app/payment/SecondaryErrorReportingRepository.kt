package app.payment

import analytics.CrashReporter
import network.RemoteService

/**
 * Groups the remote service and crash reporter; SecondaryHandleErrorReference reads errorReporter
 * from it.
 */
class SecondaryErrorReportingRepository(
        val remoteService: RemoteService,
        val errorReporter: CrashReporter
)
