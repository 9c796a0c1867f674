/*
 * Logs the end of the dump; doAfterTerminate runs it after both success and error.
 */
package app.debug

import io.reactivex.functions.Action
import logging.Logger

object DumpDbFinishLogger : Action {

  override fun run() {
    Logger.tree.log("Dump User DB: FINISHED")
  }
}
