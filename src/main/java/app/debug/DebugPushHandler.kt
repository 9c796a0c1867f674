/*
 * Handles push messages that carry a debug key. The JSON under that key is parsed into a
 * DebugPayload, and its action name is matched to a DebugAction. The matching Completable (logout,
 * database dump or clearing app data) is then subscribed with its logger and error handler. Every
 * subscription goes into one CompositeDisposable, which onReset clears, disposing any work still
 * running.
 */
package app.debug

import analytics.CrashReporter
import app.account.LogoutUseCase
import app.debug.DebugPayload.DebugAction
import app.sync3.BackupDependencies
import com.fasterxml.jackson.databind.ObjectMapper
import data.AppDataCleaner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.google.firebase.messaging.RemoteMessage
import app.sync3.DatabaseBackupUpload
import session.listener.SessionCallback
import io.reactivex.Completable

class DebugPushHandler(val objectMapper: ObjectMapper,
                       val logoutUsecase: LogoutUseCase,
                       val dumpDbUsecase: BackupDependencies,
                       val errorReporter: CrashReporter) : SessionCallback() {

  val compositeDisposable = CompositeDisposable()

  /**
   * Matches on the presence of the debug key only, whatever its value.
   */
  override fun accepts(message: RemoteMessage) = message.data.containsKey("debug")

  override fun update(message: RemoteMessage) {
    val debugPayload = objectMapper.readValue(
      message.data["debug"] as String?,
      DebugPayload::class.java)

    // valueOf is case-sensitive and throws on unknown names; runCatching turns that into null. So
    // an action of "logout" in lowercase falls to the null branch.
    when (runCatching { DebugAction.valueOf(debugPayload.action) }.getOrNull()) {
      DebugAction.LOGOUT -> compositeDisposable += logoutUsecase.logout()
        .doOnSubscribe(LogoutStartLogger)
        .subscribeOn(Schedulers.io())
        .subscribeBy(onError = LogoutErrorHandler(this))
      // doAfterTerminate runs DumpDbFinishLogger after either completion or error, before the
      // error reaches DumpDbErrorHandler's subscriber callback.
      DebugAction.DUMP_DB -> compositeDisposable += Completable.fromAction(DatabaseBackupUpload(dumpDbUsecase))
        .doOnSubscribe(DumpDbStartLogger)
        .doAfterTerminate(DumpDbFinishLogger)
        .subscribeOn(Schedulers.io())
        .subscribeBy(onError = DumpDbErrorHandler(errorReporter))
      // This branch has no subscribeOn, so clearAll runs on the thread that calls update.
      DebugAction.CLEAR_ALL -> compositeDisposable += Completable.fromCallable(AppDataCleaner::clearAll)
        .doOnSubscribe(ClearDataLogger)
        .subscribeBy(onError = ClearDataErrorHandler(errorReporter))
      // An unknown action throws IllegalStateException out of update; nothing is subscribed.
      null -> error("Unrecognized debug action: ${debugPayload.action}")
    }
  }

  /**
   * clear disposes the current subscriptions but keeps the container usable, so later messages can
   * still add work.
   */
  override fun onReset() {
    compositeDisposable.clear()
  }
}
