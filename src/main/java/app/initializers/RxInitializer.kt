/*
 * Installs RxDogTag and a global RxJava error handler. The handler swallows exceptions that
 * isExpectedException recognizes anywhere in the cause chain and passes all others to the current
 * thread's uncaught exception handler.
 */
package app.initializers

import android.app.Application
import android.util.Log
import analytics.CrashReporter
import com.uber.rxdogtag.RxDogTag
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.io.InterruptedIOException
import lanviria.location.usecase.LocationNotAvailableException

class RxInitializer(
  private val errorReporter: CrashReporter
) : AsyncAppInitializer {
  override val name: String
    get() = "RxInitializer"

  override fun init(application: Application) {
    RxDogTag.install()
    RxJavaPlugins.setErrorHandler(Consumer { e: Throwable ->
      if (!isExpectedException(e)) {
        val currentThread = Thread.currentThread()
        val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
        // If the thread has no handler, the exception is rethrown from the error handler.
        uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e) ?: throw e
      }
    })
  }

  /**
   * Walks the cause chain recursively and returns false when it reaches a null cause. Example: a
   * RuntimeException whose cause is a SocketTimeoutException misses every case and recurses; the
   * cause then matches InterruptedIOException, so the result is true.
   */
  private fun isExpectedException(e: Throwable?): Boolean {
    Log.d("RxInitializer", "Exception caught: ${e?.message}")
    return when {
      e == null -> false
      e is InterruptedException -> {
        errorReporter.log("Expected interrupted exception caught, rx chain disposed")
        true
      }
      // InterruptedIOException is an IOException, so it has to be matched first
      e is InterruptedIOException -> {
        errorReporter.log("Expected interrupted I/O exception caught, probably a network call")
        true
      }
      e is IOException -> {
        // Plain I/O errors are still swallowed, but they are reported together with the exception
        // instead of just logged.
        errorReporter.reportException("Expected I/O exception caught", e)
        true
      }
      e is LocationNotAvailableException -> {
        errorReporter.log("Expected LocationNotAvailableException caught")
        true
      }
      else -> isExpectedException(e.cause)
    }
  }
}
