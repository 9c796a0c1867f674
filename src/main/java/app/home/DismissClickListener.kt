/*
 * On click, reloads priority info through the fragment's view model, retitles the position header
 * to recently added, and hides the dismiss button.
 */
package app.home

import android.view.View
import com.mypopsy.android.R
import lanviria.home.home.view.HomeFragment

class DismissClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) = with(fragment) {
        homeViewModel.loadPriorityInfo()
        binding.tvPositionTitle.setText(R.string.title_recently_added)
        binding.btnDismissPosition.visibility = View.GONE
    }
}
