/*
 * Groups what a report submission needs: providers for session lookups, authenticated and
 * unauthenticated remote services, and the device id store.
 */
package uploader

import app.auth.AuthRepository
import app.auth.Session
import javax.inject.Provider
import app.identity.DeviceIdStore
import network.AuthRemoteService
import network.UnauthRemoteService

class ReportServices(
    val sessionManager: Provider<AuthRepository>,
    val remoteServiceAuth: AuthRemoteService,
    val remoteServiceUnauth: UnauthRemoteService,
    val currentSession: Provider<Session>,
    val device: DeviceIdStore
)
