/*
 * Click handler that sends any tap to the search activity's back-press handling.
 */
package search2

import android.view.View
import lanviria.search.results.SearchActivity

class BackClickListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressed()
}
