package uploader

import app.auth.AuthRepository
import app.auth.Session
import fi.a_2
import app.identity.DeviceIdStore
import network.AuthRemoteService
import network.UnauthRemoteService

/**
 * Groups the dependencies SubmitTask reads to build and send a report.
 */
class UploadServices(
    val sessionManager: a_2<AuthRepository>,
    val remoteServiceAuth: AuthRemoteService,
    val remoteServiceUnauth: UnauthRemoteService,
    val currentSession: a_2<Session>,
    val device: DeviceIdStore
)
