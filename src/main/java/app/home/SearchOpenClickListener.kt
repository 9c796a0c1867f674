/*
 * On click, starts SearchActivity from the fragment's context; requireContext throws if the
 * fragment is detached.
 */
package app.home

import android.view.View
import lanviria.home.home.view.HomeFragment
import lanviria.search.results.SearchActivity

class SearchOpenClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchActivity.start(fragment.requireContext())
    }
}
