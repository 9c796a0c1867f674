/*
 * Deletes the logged-in user's account, blocking on each step: session check, remote deletion, an
 * analytics event for every provider, then logout.
 */
package app.account

import app.session.isUserLogged
import io.reactivex.functions.Action

class DeleteAccountAction(
    private val deps: DeleteAccountDependencies
) : Action {

    override fun run() {
        val currentSession = deps.currentSession.get()
        if (!isUserLogged(currentSession)) {
            throw IllegalStateException("Trying to delete an account when unlogged")
        }
        // If this fails, it throws, so no event is logged and logout does not run.
        deps.remoteService.deleteUser().blockingAwait()
        deps.analytics.providers.forEach {
            it.logEvent("account_deleted", null)
        }
        deps.logoutUsecase
            .logout()
            .blockingAwait()
    }
}
