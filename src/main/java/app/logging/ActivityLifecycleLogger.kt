package app.logging

import android.app.Activity
import android.app.Application
import android.os.Bundle
import log.Logger

/**
 * Each log line is tagged with the activity's simple class name, so activities with the same name
 * share a tag.
 */
object ActivityLifecycleLogger: Application.ActivityLifecycleCallbacks {

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    Logger.tag(activity::class.java.simpleName)
      .print(
        "onCreate, savedInstanceState: ${
          if (savedInstanceState != null) "non-null" else "null"
        }",
      )
  }

  override fun onActivityStarted(activity: Activity) {
    Logger.tag(activity::class.java.simpleName).print("onStart")
  }

  override fun onActivityResumed(activity: Activity) {
    Logger.tag(activity::class.java.simpleName).print("onResume")
  }

  override fun onActivityPaused(activity: Activity) {
    Logger.tag(activity::class.java.simpleName).print("onPause")
  }

  override fun onActivityStopped(activity: Activity) {
    Logger.tag(activity::class.java.simpleName).print("onStop")
  }

  /**
   * Saving instance state writes no log line.
   */
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

  override fun onActivityDestroyed(activity: Activity) {
    Logger.tag(activity::class.java.simpleName).print("onDestroyed")
  }
}
