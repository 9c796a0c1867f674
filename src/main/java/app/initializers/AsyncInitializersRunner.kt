/*
 * RxJava Action that resolves the async initializer set when run, then calls init on each and logs
 * its name.
 */
package app.initializers

import android.app.Application
import io.reactivex.functions.Action
import timber.log.Timber

class AsyncInitializersRunner(
  private val initializerSets: InitializerSets,
  private val application: Application
) : Action {

  override fun run() {
    // An exception from one init ends the loop, so later ones are not run.
    initializerSets.asyncInitializers
      .get()
      .forEach { initializer ->
        initializer.init(application)
        Timber
          .tag("AppInitializers")
          .i("[${initializer.name}] initialized")
      }
  }
}
