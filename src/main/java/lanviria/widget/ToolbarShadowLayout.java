/*
 * Wraps exactly one Toolbar and draws a top-to-bottom gradient shadow just below it instead of
 * relying on the Toolbar's own elevation. addView admits only a single Toolbar and zeroes its
 * elevation on Lollipop and later. onMeasure and onLayout reserve a strip of mMaxShadowSize pixels
 * under the child, and onDraw paints a strip mShadowSize pixels tall starting at the child's
 * bottom edge. The gradient drawable is static and shared by every instance, so each instance
 * resets its bounds before drawing.
 */
package lanviria.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import lanviria.R;

public class ToolbarShadowLayout extends ViewGroup {

    /**
     * This drawable is static, so every instance shares it; onDraw sets its bounds before each
     * draw.
     */
    private static final Drawable SHADOW = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
            0x37000000,
            0x15000000,
            0x01000000});

    /**
     * Height in pixels of the strip kept empty under the Toolbar in measure and layout;
     * mShadowSize is the height actually painted.
     */
    private int mMaxShadowSize;
    private int mShadowSize;

    public ToolbarShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.ToolbarShadowLayout, defStyleAttr, 0);
        // Both default to 5dp; at density 2 that is 10 px each.
        setMaxTargetElevation(a.getDimensionPixelSize(0, dpToPx(5)));
        setTargetElevation(a.getDimensionPixelSize(1, dpToPx(5)));
        a.recycle();
    }

    /**
     * Set the max elevation of the Toolbar, defaults to 5dp.
     *
     * @param value elevation value in pixels
     */
    public void setMaxTargetElevation(float value) {
        if (value != mMaxShadowSize) {
            // The cast truncates fractional pixels, so 4.7 is stored as 4.
            mMaxShadowSize = (int) value;
            requestLayout();
        }
    }

    /**
     * @return the max elevation of the Toolbar in pixels
     */
    public float getMaxTargetElevation() {
        return mMaxShadowSize;
    }

    /**
     * Set the elevation of the Toolbar in pixels, defaults to 5dp.
     *
     * @param value elevation value in pixels
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTargetElevation(float value) {
        if (value != mShadowSize) {
            mShadowSize = (int) value;

            SHADOW.setBounds(0, 0, getWidth(), mShadowSize);
            // A ViewGroup skips onDraw while willNotDraw is set, so a zero shadow stops drawing
            // entirely and a non-zero one enables it.
            setWillNotDraw(mShadowSize == 0);

            invalidate();
        }
    }

    /**
     * @return the elevation of the Toolbar in pixels
     */
    public float getTargetElevation() {
        return mShadowSize;
    }

    /**
     * @return The connected Toolbar
     */
    public Toolbar getToolbar() {
        // Returns null while no child has been added; addView guarantees any child here is a
        // Toolbar.
        return (Toolbar) getChildAt(0);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        if (getChildCount() != 0) {
            throw new IllegalStateException(getClass().getName() + " supports only 1 child");
        } else if (!(child instanceof Toolbar)) {
            throw new IllegalStateException("children must be a " + Toolbar.class);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zeroing the native elevation keeps the system shadow from stacking on the drawn
            // gradient.
            child.setElevation(0);
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (SHADOW != null)
            SHADOW.setBounds(0, 0, getWidth(), mShadowSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final View child = getChildAt(0);
        if (child != null) {
            final int childLeft = getPaddingStart();
            final int childRight = r - l - getPaddingEnd();
            final int childTop = getPaddingTop();
            // The child's bottom stops short of the reserved strip: with height 66, no padding and
            // a 10 px strip, the Toolbar spans 0 to 56.
            final int childBottom = b - t - getPaddingBottom() - mMaxShadowSize;
            child.layout(childLeft, childTop, childRight, childBottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in FrameLayout, a match_parent child needs a second measure when this view's own size
        // is not fixed by the parent.
        final boolean measureMatchParentChildren =
                MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY ||
                        MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
        int maxWidth = 0;
        int maxHeight = 0;
        int childState = 0;
        boolean remeasureChild = false;

        final View child = getChildAt(0);
        if (child != null && child.getVisibility() != GONE) {
            final LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingStart() + getPaddingEnd(), lp.width),
                    getChildMeasureSpec(heightMeasureSpec,
                            getPaddingTop() + getPaddingBottom() + mMaxShadowSize, lp.height));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            childState = combineMeasuredStates(childState, child.getMeasuredState());
            if (measureMatchParentChildren &&
                    (lp.width == LayoutParams.MATCH_PARENT || lp.height == LayoutParams.MATCH_PARENT)) {
                remeasureChild = true;
            }
        }


        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom() + mMaxShadowSize, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth + getPaddingStart() + getPaddingEnd(), getSuggestedMinimumWidth());

        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec,
                        childState << MEASURED_HEIGHT_STATE_SHIFT));

        // A match_parent child is measured again against our final size
        if (remeasureChild) {
            final LayoutParams lp = child.getLayoutParams();
            final int childWidthMeasureSpec;
            final int childHeightMeasureSpec;
            if (lp.width == LayoutParams.MATCH_PARENT) {
                int width = Math.max(0, getMeasuredWidth() - getPaddingStart()
                        - getPaddingEnd());
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else {
                childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingStart() + getPaddingEnd(),
                        lp.width);
            }

            if (lp.height == LayoutParams.MATCH_PARENT) {
                // The match_parent child gets the final height minus padding and strip, clamped at
                // 0 when the view is smaller than that.
                int height = Math.max(0, getMeasuredHeight() - getPaddingTop()
                        - getPaddingBottom() - mMaxShadowSize);
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom() + mMaxShadowSize,
                        lp.height);
            }

            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (SHADOW == null)
            return;

        View child = getChildAt(0);
        // No shadow is drawn when the Toolbar is absent, INVISIBLE or GONE.
        if (child == null || child.getVisibility() != View.VISIBLE)
            return;

        final int saveCount = canvas.save();
        // Translating by the child's height puts the gradient's top at the Toolbar's bottom edge,
        // inside the reserved strip.
        canvas.translate(0, child.getHeight());
        // The shared drawable may hold another instance's width, so bounds are set again right
        // before drawing.
        SHADOW.setBounds(0, 0, getWidth(), mShadowSize);
        SHADOW.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    private int dpToPx(int n) {
        DisplayMetrics m = getResources().getDisplayMetrics();
        // Truncates; at density 2.625, 5dp gives 13.125, stored as 13 px.
        return (int) (n * m.density);
    }

}
