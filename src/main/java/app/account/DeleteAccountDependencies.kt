/*
 * Holds the collaborators DeleteAccountAction uses: the remote API, logout use case, analytics,
 * and a session provider that is read on each run.
 */
package app.account

import app.auth.Session
import analytics.AnalyticsTracker
import javax.inject.Provider
import lanviria.network.LanviriaApi

class DeleteAccountDependencies(
    val remoteService: LanviriaApi,
    val logoutUsecase: LogoutUseCase,
    val currentSession: Provider<Session>,
    val analytics: AnalyticsTracker
)
