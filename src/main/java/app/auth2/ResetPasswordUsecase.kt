package app.auth2

import analytics.AnalyticsTracker
import app.account.LogoutUseCase
import app.auth.AuthRepository
import app.auth.Session
import ej.b0_2
import fi.a_2

/**
 * Holds the dependencies ResetPasswordJob reads; settings may be null.
 */
class ResetPasswordUsecase(
    val analytics: AnalyticsTracker,
    val sessionManager: AuthRepository,
    val currentSession: a_2<Session>,
    val logoutUsecase: LogoutUseCase,
    val settings: b0_2?
)
