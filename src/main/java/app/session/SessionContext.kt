/*
 * Carries a lazily resolved session, the remote API client and an optional locale together.
 */
package app.session

import app.auth.Session
import javax.inject.Provider
import lanviria.network.LanviriaApi
import java.util.Locale

class SessionContext(
    val currentSession: Provider<Session?>,
    val remoteService: LanviriaApi,
    val locale: Locale?
)
