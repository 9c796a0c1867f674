/*
 * Bundles the session provider, remote API, crash reporter and remote configuration that the feed
 * classes read from.
 */
package app.feed

import lanviria.network.LanviriaApi
import app.config.remote.RemoteConfiguration
import analytics.CrashReporter
import app.auth.Session
import javax.inject.Provider

class FeedDependencies(
    val currentSession: Provider<Session>,
    val remoteService: LanviriaApi,
    val errorReporter: CrashReporter,
    val config: RemoteConfiguration
)
