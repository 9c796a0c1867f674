package lanviria.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R

/**
 * The same offset on every side of every item, so neighbours sit two offsets apart.
 */
class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val offset: Int = context.resources.getDimensionPixelSize(R.dimen.spacing_small) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offset, offset, offset, offset)
    }
}
