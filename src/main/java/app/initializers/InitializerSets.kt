/*
 * Holds providers of the sync and async initializer sets, which are resolved on each get.
 */
package app.initializers

import javax.inject.Provider

class InitializerSets(
  val initializers: Provider<Set<AppInitializer>>,
  val asyncInitializers: Provider<Set<AsyncAppInitializer>>
)
