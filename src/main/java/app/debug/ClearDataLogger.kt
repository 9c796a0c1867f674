/*
 * Subscribe-time hook that writes one log line when the data-clearing Completable is subscribed.
 */
package app.debug

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import logging.Logger

object ClearDataLogger : Consumer<Disposable> {

  override fun accept(disposable: Disposable) {
    Logger.tree.log("Clearing app data")
  }
}
