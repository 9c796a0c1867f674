package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Provides spacing, left and right sides will have half spacing on the item
 *
 * It is used to form full spacing between two items
 *
 */
class HalfSpacingDecoration(val spacing: Int,
                                 orientation: Int)
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.run {
            // Two neighbours each add half to form one full gap; integer division drops odd
            // remainders, e.g. 9 gives 4 + 4 = 8.
            right = spacing / 2
            left = spacing / 2
            top = 0
            bottom = 0
        }
    }

}
