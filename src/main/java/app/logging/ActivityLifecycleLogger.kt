/*
 * Logs activity lifecycle transitions through Timber, tagging each line with the activity's simple
 * class name. It receives callbacks only once it is registered on the Application.
 */
package app.logging

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

object ActivityLifecycleLogger: Application.ActivityLifecycleCallbacks {

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Only whether state was restored is logged, not the Bundle's contents.
    Timber.tag(activity::class.java.simpleName)
      .i(
        "onCreate, savedInstanceState: ${
          if (savedInstanceState != null) "non-null" else "null"
        }",
      )
  }

  override fun onActivityStarted(activity: Activity) {
    Timber.tag(activity::class.java.simpleName).i("onStart")
  }

  override fun onActivityResumed(activity: Activity) {
    Timber.tag(activity::class.java.simpleName).i("onResume")
  }

  override fun onActivityPaused(activity: Activity) {
    Timber.tag(activity::class.java.simpleName).i("onPause")
  }

  override fun onActivityStopped(activity: Activity) {
    Timber.tag(activity::class.java.simpleName).i("onStop")
  }

  /**
   * Saving instance state produces no log line.
   */
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

  override fun onActivityDestroyed(activity: Activity) {
    Timber.tag(activity::class.java.simpleName).i("onDestroyed")
  }
}
