/*
 * Reacts to each page selection by recording the onboarding as seen and relabelling the next
 * button.
 */
package lanviria.onboarding.view

import androidx.viewpager2.widget.ViewPager2
import com.mypopsy.android.R
import lanviria.onboarding.OnboardingItem

internal class OnboardingPageChangeListener(
    private val owner: OnboardingActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Register onboarding seen
        when (owner.items.first().type) {
            OnboardingItem.PermissionType.STORAGE -> owner.storageOnboardingUsecase.get()
                .saveStorageOnboardingSeen()
            OnboardingItem.PermissionType.CAMERA -> owner.cameraOnboardingUsecase.get()
                .saveCameraOnboardingSeen()
        }

        // Swap the button label
        owner.binding.btnNext.text =
            if (position == owner.adapter.itemCount - 1) owner.getString(R.string.toast_done)
            else owner.getString(R.string.action_next)
    }
}
