package app.feed

import lanviria.network.LanviriaApi
import app.config.remote.RemoteConfiguration
import analytics.CrashReporter
import app.auth.Session

/**
 * Bundles feed collaborators; the filter uses only config and errorReporter.
 */
class FeedDependencies(
    val currentSession: fi.a_2<Session>,
    val remoteService: LanviriaApi,
    val errorReporter: CrashReporter,
    val config: RemoteConfiguration
)
