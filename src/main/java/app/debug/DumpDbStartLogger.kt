/*
 * Subscribe-time hook that logs the start of the database dump, before the backup action runs.
 */
package app.debug

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import logging.Logger

object DumpDbStartLogger : Consumer<Disposable> {

  override fun accept(disposable: Disposable) {
    Logger.tree.log("Dump User DB: STARTED")
  }
}
