/*
 * Logout error callback. An IllegalStateException is only logged as the user already being logged
 * out; any other throwable goes to the handler's crash reporter.
 */
package app.debug

import logging.Logger

class LogoutErrorHandler(val pushHandler: DebugPushHandler) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    when (throwable) {
      is IllegalStateException -> Logger.tree.log("User already logged out")
      else -> pushHandler.errorReporter.reportException(
        "DebugPushHandler",
        throwable)
    }
  }
}
