/*
 * RecyclerView that reads padding, fixed-size and column-width settings from the
 * BetterRecyclerView styleable. Non-zero padding becomes an item decoration that gives every item
 * the same offsets. A positive column width makes any GridLayoutManager fit as many columns as the
 * measured width allows, recomputed on each measure. For long-pressed children,
 * showContextMenuForChild builds menu info holding the adapter position and item id, and
 * getContextMenuInfo returns it.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lanviria.R;

public class BetterRecyclerView extends RecyclerView {

    private final int mColumWidth;

    private RecyclerContextMenuInfo mContextMenuInfo;

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.BetterRecyclerView);

        final int padding = styled.getDimensionPixelSize(2, 0);

        // Each side falls back to the shared padding value, so one attribute sets all four sides
        // and the per-side attributes override it.
        final int paddingLeft = styled.getDimensionPixelSize(4, padding);
        final int paddingRight = styled.getDimensionPixelSize(5, padding);
        final int paddingTop = styled.getDimensionPixelSize(6, padding);
        final int paddingBottom = styled.getDimensionPixelSize(3, padding);

        // -1 means no column width was given; any value not above 0 turns span fitting off.
        mColumWidth = styled.getDimensionPixelSize(0, -1);
        setHasFixedSize(styled.getBoolean(1, false));

        styled.recycle();

        if( paddingLeft + paddingRight + paddingTop + paddingBottom != 0 ) {
            addItemDecoration(new PaddingItemDecoration(paddingLeft, paddingTop, paddingRight, paddingBottom));
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // The span count starts at 1 and is replaced by the fitted count on the next measure.
        if( mColumWidth > 0 && layout instanceof GridLayoutManager ) {
            ((GridLayoutManager) layout).setSpanCount(1);
        }
        super.setLayoutManager(layout);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if( mColumWidth > 0 ) {
            LayoutManager lm = getLayoutManager();
            if( lm instanceof GridLayoutManager ) {
                // Integer division rounds down and at least one column is kept: 1080 px wide with
                // 300 px columns gives 3, while 200 px wide still gives 1.
                int spanCount = Math.max(1, getMeasuredWidth() / mColumWidth);
                ((GridLayoutManager) lm).setSpanCount(spanCount);
            }
        }
    }

    @Override
    protected ContextMenuInfo getContextMenuInfo() {
        return mContextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        final int position = getChildPosition(originalView);
        // A negative position means the view has no adapter position and gets no menu. Otherwise
        // the info is stored before delegating, so getContextMenuInfo can return it while the menu
        // is built.
        if (position >= 0) {
            final long id = getAdapter().getItemId(position);
            mContextMenuInfo = new RecyclerContextMenuInfo(position, id);
            return super.showContextMenuForChild(originalView);
        }
        return false;
    }

    private class PaddingItemDecoration extends ItemDecoration {

        private final int mLeft;
        private final int mTop;
        private final int mRight;
        private final int mBottom;

        public PaddingItemDecoration(int left, int top, int right, int bottom) {
            mLeft = left;
            mTop = top;
            mRight = right;
            mBottom = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            // Offsets add space around each item, so two adjacent items are separated by the sum
            // of their facing sides.
            outRect.set(mLeft, mTop, mRight, mBottom);
        }
    }

    public static class RecyclerContextMenuInfo implements ContextMenuInfo {

        public RecyclerContextMenuInfo(int position, long id) {
            this.position = position;
            this.id = id;
        }

        public final int position;
        public final long id;
    }
}
