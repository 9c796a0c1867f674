/*
 * Ties a header that holds a floating search view to the scrolling of a list. Scroll offsets go to
 * QuickReturnHelper, whose callbacks move the search view and set the alpha of the header
 * background. The background starts transparent, turns opaque when the helper reports the header
 * hidden, and fades back to transparent once the list cannot scroll further up. Each change in
 * header height becomes the list's top padding, so the content starts below the header.
 */
package lanviria.search

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import lanviria.util.AlphaDrawableProperty
import lanviria.util.QuickReturnHelper

class SearchBoxScrollCoordinator(view: View) : View.OnLayoutChangeListener, QuickReturnHelper.Listener {
    private val header: ViewGroup = view.findViewById<ViewGroup>(R.id.header)!!
    private val search: View = view.findViewById<View>(R.id.floatingsearchview)!!
    private val recycler: RecyclerView = view.findViewById<RecyclerView>(android.R.id.list)!!
    /**
     * mutate() makes alpha changes affect only this drawable, not others that share its state.
     */
    private val background = header.background.mutate()
    private val quickReturn = QuickReturnHelper(header)

    init {
        background.alpha = 0
        quickReturn.setListener(this)
        header.addOnLayoutChangeListener(this)
    }

    fun reset() {
        background.alpha = 0
        ViewCompat.animate(search).translationY(0f).start()
        quickReturn.show()
    }

    fun onScroll(verticalOffset: Int) {
        quickReturn.onScroll(-verticalOffset)
    }

    override fun onHeaderScroll(helper: QuickReturnHelper, positionOffset: Float, positionOffsetPixels: Int, isDown: Boolean) {
        search.translationY = positionOffsetPixels.toFloat()
        // -1 asks whether the list can still scroll up; false means it is at the top.
        if (!canScrollVertically(-1)) {
            ObjectAnimator.ofInt(background, ALPHA_PROPERTY, 0).start()
        }
    }

    private fun canScrollVertically(y: Int) = ViewCompat.canScrollVertically(recycler, y)

    override fun onVisibilityChanged(helper: QuickReturnHelper, visible: Boolean) {
        if (!visible) {
            background.alpha = 255
        }
    }

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        val oldHeight = oldBottom - oldTop
        val height = bottom - top
        if (oldHeight != height) {
            // Uses the new height. For example, a header that grows from 120 to 180 px gives a top
            // padding of 180 px.
            recycler.setPaddingRelative(recycler.paddingLeft,
                    height,
                    recycler.paddingRight,
                    recycler.paddingBottom)
        }
    }

    companion object {
        private val ALPHA_PROPERTY = AlphaDrawableProperty()
    }
}
