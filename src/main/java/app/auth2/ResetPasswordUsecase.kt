/*
 * Bundles the analytics tracker, auth repository, session provider and logout use case that
 * ResetPasswordJob reaches through its components field.
 */
package app.auth2

import analytics.AnalyticsTracker
import app.account.LogoutUseCase
import app.auth.AuthRepository
import app.auth.Session
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ResetPasswordUsecase(
    val analytics: AnalyticsTracker,
    val sessionManager: AuthRepository,
    val currentSession: Provider<Session>,
    val logoutUsecase: LogoutUseCase,
    val settings: CoroutineDispatcher?
)
