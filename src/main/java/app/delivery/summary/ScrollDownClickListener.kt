/*
 * On click, scrolls the summary's scroll container all the way to its bottom edge.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class ScrollDownClickListener(
        private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.scroll.fullScroll(View.FOCUS_DOWN)
    }
}
