/*
 * Suspending extension that runs the view model's resync use case, so it must be called from a
 * coroutine.
 */
package app.settings2

internal object DeleteDataAndSyncCoroutine {

  suspend fun SettingsViewModel.deleteDataAndSync() {
    resyncUsecase()
  }
}
