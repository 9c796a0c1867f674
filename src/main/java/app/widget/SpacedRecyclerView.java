/*
 * A RecyclerView that reads spacing, a column width and a fixed-size flag from layout attributes.
 * Spacing becomes an item decoration that gives every item the same four offsets. When a column
 * width is set and a GridLayoutManager is used, the span count is recomputed on each measure from
 * the measured width. For long-press menus it records the child's adapter position and item id and
 * returns that record as the context menu info.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attrs.StyleableAttrIds;

public class SpacedRecyclerView extends RecyclerView {

    public final int columnWidth;
    public ChildContextInfo contextMenuInfo;

    public SpacedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrIds.spacedRecyclerView);

        // Index 2 is the shared spacing; each side-specific attribute falls back to it, so setting
        // only the shared value spaces all four sides equally.
        final int defaultSpacing = attributes.getDimensionPixelSize(2, 0);
        final int spacingLeft = attributes.getDimensionPixelSize(4, defaultSpacing);
        final int spacingTop = attributes.getDimensionPixelSize(6, defaultSpacing);
        final int spacingRight = attributes.getDimensionPixelSize(5, defaultSpacing);
        final int spacingBottom = attributes.getDimensionPixelSize(3, defaultSpacing);
        // -1 when absent, which turns off automatic span counting.
        columnWidth = attributes.getDimensionPixelSize(0, -1);
        setHasFixedSize(attributes.getBoolean(1, false));
        attributes.recycle();

        // A decoration is added only when the four spacings sum to a nonzero value.
        if ((spacingLeft + spacingTop + spacingRight + spacingBottom) != 0)
            addItemDecoration(new SpacingDecoration(spacingLeft, spacingTop, spacingRight, spacingBottom));
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextMenuInfo;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // The span count can only be derived after super.onMeasure has set the measured width.
        if (columnWidth <= 0) return;

        final LayoutManager lm = getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            // Example: a measured width of 1080 and a column width of 300 give 3 spans; a width
            // narrower than one column still gives 1.
            final int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            ((GridLayoutManager) lm).setSpanCount(spanCount);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Starts the grid at one span; the real count is set on the next measure.
        if (columnWidth > 0 && layout instanceof GridLayoutManager)
            ((GridLayoutManager) layout).setSpanCount(1);
        super.setLayoutManager(layout);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // A negative position means the view is not a child of this list, and no menu is shown.
        final int position = getChildPosition(originalView);
        if (position >= 0) {
            final long itemId = getAdapter().getItemId(position);
            // Stored before the superclass call, because showing the menu reads it back through
            // getContextMenuInfo.
            contextMenuInfo = new ChildContextInfo(position, itemId);
            return super.showContextMenuForChild(originalView);
        }

        return false;
    }

    public static class ChildContextInfo
            implements ContextMenu.ContextMenuInfo {

        public ChildContextInfo(int position, long id) {
        }
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int left, top, right, bottom;

        public SpacingDecoration(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item receives the same offsets, so adjacent items end up separated by the sum
            // of the facing sides.
            outRect.set(left, top, right, bottom);
        }
    }
}
