/*
 * Settings view model. It exposes a loading flag and the resync, work and remote-config
 * dependencies, and it reads login state from the session provider.
 */
package app.settings2

import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import app.auth.Session
import base.BaseViewModel
import app.config.remote.RemoteConfiguration
import app.sync.ResyncUsecase
import javax.inject.Provider
import lanviria.backend.model.User

class SettingsViewModel(
  private val currentSession: Provider<Session>,
  val resyncUsecase: ResyncUsecase,
  val workManager: WorkManager,
  val remoteConfiguration: RemoteConfiguration,
) : BaseViewModel() {

  /**
   * Created on first access, and the same instance is then returned.
   */
  val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

  /**
   * Read from the provider's session on every access and never cached, so it follows logins and
   * logouts.
   */
  val user: User?
    get() = currentSession.get().currentUser()

  fun isLoggedIn() = currentSession.get().currentUser() != null
}
