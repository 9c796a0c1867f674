/*
 * Tab bar for a ViewPager. Each child is a tab, and clicking one moves the pager to that child's
 * index. Scrolling the pager cross-fades a tint and an alpha between the two tabs involved.
 * attachViewPager must be called once before clicks can move the pager. The page listener and
 * click listeners hold the bar weakly and do nothing once it is gone.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import lanviria.R;
import lanviria.view.animation.ViewAnimatorFactory;

public class Navbar extends ColorFilterLinearLayout
{

    private ViewPager mViewPager;
    private PageListener mPageListener;
    /**
     * View alpha of an untinted tab. It defaults to 1, which leaves alpha unchanged while
     * scrolling.
     */
    private final float mDisabledAlpha;

    public Navbar(Context context) {
        this(context, null);
    }

    public Navbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Navbar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.Navbar, defStyle, 0);

        // Styled attribute 0 is the tint color, transparent by default, and attribute 1 is the
        // untinted alpha.
        final int tint = a.getColor(0, Color.TRANSPARENT);
        mDisabledAlpha = a.getFloat(1, 1.0f);
        a.recycle();

        mPageListener = new PageListener(this, tint);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        // Each child added through this overload gets a listener that selects its page.
        child.setOnClickListener(new _ClickListener(this));
    }

    public void attachViewPager(ViewPager viewpager) {

        // Only one pager may be attached, and a second call throws.
        if ( mViewPager != null )
            throw new IllegalStateException("already attached");

        mViewPager = viewpager;
        viewpager.addOnPageChangeListener(mPageListener);
    }

    /**
     * Linear search for the child's index, returning -1 when the view is not a child.
     */
    private int getPosition(View view) {
        for(int i=0;i<getChildCount();i++)
            if(getChildAt(i) == view)
                return i;
        return -1;
    }

    private void setCurrentPosition(int position) {
        mViewPager.setCurrentItem(position);
    }

    private static class PageListener extends ViewPager.SimpleOnPageChangeListener {

        /**
         * Held weakly so the listener registered on the pager does not keep the bar reachable.
         */
        WeakReference<Navbar> navbar;

        private final int mTintColor;

        PageListener(Navbar navbar, int color) {
            this.navbar = new WeakReference<>(navbar);
            mTintColor = color;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Tabs outside the two visible pages get tint 0. For example, position 1 with offset
            // 0.25 tints tab 1 at 0.75 and tab 2 at 0.25. When the bar is gone, getPageCount
            // returns -1 and the trailing loop is skipped. On the last page, position+1 has no
            // child, and setColorFilter ignores it.
            for(int i=0;i<position;i++)
                setTint(i, 0);
            setTint(position, 1 - positionOffset);
            setTint(position+1, positionOffset);
            for(int i=position+2; i<getPageCount(); i++)
                setTint(i, 0);
        }

        @Override
        public void onPageSelected(int newPosition) {
            final Navbar nb = navbar.get();
            // Plays a 1.1 bump animation over 300 ms on the newly selected tab.
            if (nb != null)
                ViewAnimatorFactory.bump(nb.getChildAt(newPosition), 1.1f).setDuration(300).start();
        }

        int getPageCount() {
            final Navbar nb = navbar.get();
            return nb == null ? -1 : nb.getChildCount();
        }

        private void setTint(int position, float alpha) {
            final Navbar nb = navbar.get();
            if ( nb != null ) {
                // The alpha fraction replaces the tint's alpha byte and keeps its RGB: a fraction
                // of 0.75 gives (int)191.25 = 191 in the top byte, and 0 clears the filter. View
                // alpha interpolates from the untinted alpha to 1: with untinted alpha 0.5 and
                // fraction 0.75 it is 0.875.
                final int color = (((int) (alpha * 255f)) << 24) | (mTintColor & 0xffffff);
                nb.setColorFilter(position, color);
                View v = nb.getChildAt(position);
                if (v != null)
                    v.setAlpha(nb.mDisabledAlpha + (1 - nb.mDisabledAlpha) * alpha);
            }
        }
    }

    private static class _ClickListener implements View.OnClickListener {

        private final WeakReference<Navbar> navbar;

        public _ClickListener(Navbar navbar) {
            this.navbar = new WeakReference<>(navbar);
        }

        @Override
        public void onClick(View view) {
            // Does nothing once the bar is gone.
            Navbar parent = navbar.get();
            if ( parent != null )
                parent.setCurrentPosition( parent.getPosition(view));
        }
    }
}
