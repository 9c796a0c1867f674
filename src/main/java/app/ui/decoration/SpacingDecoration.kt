/*
 * Gives each RecyclerView item the small-spacing dimension on all four sides, read once in pixels
 * at construction, so neighbouring items end up two spacings apart.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R

class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration(){
    private val spacing: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_small)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The indexed assignment calls Rect.set(left, top, right, bottom) with spacing for all
        // four values.
        outRect[spacing, spacing, spacing] = spacing
    }
}
