package app.payment

import app.auth.Session
import javax.inject.Provider
import network.RemoteService

/**
 * Bundles the remote service, the session provider and the payout store. SavePayoutFunction uses
 * only paymentStore.
 */
class PaymentRepository(
        val remoteService: RemoteService,
        val currentSession: Provider<Session>,
        val paymentStore: PaymentPrefsStore
)
