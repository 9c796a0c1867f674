/*
 * Pager adapter whose pages come from the differ's current list. Each page is a new
 * OnboardingItemFragment that receives its item through its arguments.
 */
package app.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.view.util.DiffFragmentStateAdapter
import lanviria.onboarding.OnboardingItem
import lanviria.onboarding.OnboardingItemFragment

class OnboardingPagerAdapter (activity: FragmentActivity) : DiffFragmentStateAdapter<OnboardingItem>(activity, OnboardingItem.OnboardingItemDiffCallback()) {

  override fun createFragment(index: Int): Fragment {
    val item = differ.currentList[index]
    return OnboardingItemFragment().apply {
      arguments = Bundle().apply {
        // The item goes in as a Serializable under this key. Whatever reads the arguments must use
        // the same key string.
        putSerializable("ARG_STEP_ITEM", item)
      }
    }
  }

}
