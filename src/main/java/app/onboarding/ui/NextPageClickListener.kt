/*
 * Moves the onboarding pager forward one page per click, and on the last page finishes the
 * activity with RESULT_OK.
 */
package app.onboarding.ui

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import lanviria.onboarding.view.OnboardingActivity

internal class NextPageClickListener(private val activity: OnboardingActivity)
    : View.OnClickListener {

    override fun onClick(view: View?) = with(activity) {
        with(binding.viewpager as ViewPager2) {
            // With 3 pages, clicks on indexes 0 and 1 advance the pager, while a click on index 2,
            // the last one, finishes the activity.
            if (currentItem < activity.adapter.itemCount - 1) {
                // Next page
                setCurrentItem(currentItem + 1)
            } else {
                // Done
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

}
