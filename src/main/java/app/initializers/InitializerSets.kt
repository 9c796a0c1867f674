package app.initializers

import deps.InstanceProvider

/**
 * Groups the synchronous and asynchronous initializer sets behind providers.
 */
class InitializerSets(
  val initializers: InstanceProvider<Set<AppInitializer>>,
  val asyncInitializers: InstanceProvider<Set<AppInitializer2>>
)
