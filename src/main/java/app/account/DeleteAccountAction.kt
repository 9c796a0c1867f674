package app.account

import app.delivery.switchmaps.AppUtils
import io.reactivex.functions.Action

class DeleteAccountAction(
    private val deps: DeleteAccountDependencies
) : Action {

    override fun run() {
        val currentSession = deps.currentSession.get()
        // Fails fast when logged out, so no delete request is sent.
        if (!AppUtils.isUserLogged(currentSession)) {
            throw IllegalStateException("Trying to delete an account when unlogged")
        }
        deps.remoteService.deleteUser().e()
        // Every provider logs the deletion before logout ends the session.
        deps.analytics.providers.forEach {
            it.logEvent("account_deleted", null)
        }
        deps.logoutUsecase
            .logout()
            .e()
    }
}
