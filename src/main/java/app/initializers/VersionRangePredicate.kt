package app.initializers

import com.google.common.base.Predicate

class VersionRangePredicate<T>(
  private val owner: VersionTracker,
  private val lastVersion: Int
) : Predicate<Int> {
  override fun apply(input: Int): Boolean {
    // Accepts versions above lastVersion up to currentVersion inclusive. For example, with 5 and
    // 7, it accepts 6 and 7 but not 5.
    return lastVersion < input && input <= owner.currentVersion
  }
}
