/*
 * Builds a one-element onboarding array for a single permission type. It takes the entry at the
 * enum ordinal from three parallel string-array resources.
 */
package app.onboarding

import android.content.res.Resources
import com.mypopsy.android.R
import lanviria.onboarding.OnboardingItem

object OnboardingItems {

  @JvmStatic
  fun createOnboardingItems(resources: Resources, type: OnboardingItem.PermissionType): Array<OnboardingItem> {
    val titles = resources.getStringArray(R.array.permissions_onboarding_titles)
    val messages = resources.getStringArray(R.array.permissions_onboarding_messages)
    val animations = resources.getStringArray(R.array.permissions_onboarding_animations)
    // All three arrays must follow the enum order and hold more entries than the type's ordinal.
    // Otherwise the indexing throws ArrayIndexOutOfBoundsException.
    return arrayOf(
      OnboardingItem(
        titles[type.ordinal],
        messages[type.ordinal],
        animations[type.ordinal],
        isRounded = false,
        type = type
      )
    )
  }
}
