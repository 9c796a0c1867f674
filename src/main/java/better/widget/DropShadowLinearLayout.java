/*
 * Draws a gradient shadow just past the first child of a linear layout: below it when vertical, to
 * its right when horizontal. init builds the gradient in the layout's orientation and reads the
 * shadow thickness. onSizeChanged marks the shadow bounds stale, and onDraw recomputes them
 * lazily, then moves the canvas to the child's edge and paints the shadow there.
 */
package better.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import better.R;

public class DropShadowLinearLayout extends LinearLayoutCompat {

    /**
     * Set on every size change and cleared in onDraw once the shadow bounds match the current
     * child size.
     */
    private boolean mDirty;
    private Drawable mShadow;
    private float mShadowSize;

    public DropShadowLinearLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DropShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DropShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Orientation is read here, after the super constructor has applied the XML attributes,
        // and a later setOrientation does not rebuild the gradient.
        mShadow = new GradientDrawable(getOrientation() == LinearLayoutCompat.VERTICAL ?
                GradientDrawable.Orientation.TOP_BOTTOM : GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        0x37000000,
                        0x15000000,
                        0x01000000
                });
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropShadowLinearLayout, defStyleAttr, 0);
        // The thickness defaults to 5 dp, converted to pixels, when the attribute is absent.
        setTargetElevation(a.getDimensionPixelSize(R.styleable.DropShadowLinearLayout_targetElevation, dpToPx(5)));
        a.recycle();
        // Without this the layout would skip onDraw and no shadow would be drawn.
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mDirty = true;
    }

    private void setTargetElevation(float elevation) {
        if (mShadowSize != elevation) {
            this.mShadowSize = elevation;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View targetView = getChildAt(0);
        if (targetView != null) {
            int orientation = getOrientation();
            LayoutParams lp = (LayoutParams) targetView.getLayoutParams();
            int left = targetView.getLeft() + lp.leftMargin;
            int top = targetView.getTop() + lp.topMargin;
            int right = targetView.getRight() - lp.rightMargin;
            int bottom = targetView.getBottom() - lp.bottomMargin;
            // Example, vertical: a child 300 wide with left and right margins of 8 and a shadow
            // size of 10 gives bounds from 0,0 to 284,10, which the translate below places at the
            // margin-adjusted left and bottom.
            if (mDirty) {
                if (orientation == VERTICAL)
                    mShadow.setBounds(0, 0, targetView.getWidth() - lp.rightMargin - lp.leftMargin, (int) mShadowSize);
                else
                    mShadow.setBounds(0, 0, (int) mShadowSize, targetView.getHeight() - lp.bottomMargin - lp.topMargin);
                mDirty = false;
            }
            // save and restore keep the translation from carrying over into later drawing on the
            // same canvas.
            canvas.save();
            if (orientation == VERTICAL)
                canvas.translate(left, bottom);
            else
                canvas.translate(right, top);
            mShadow.draw(canvas);
            canvas.restore();
        }
    }

    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The cast truncates toward zero, so 5 dp at density 1.5 gives 7 px.
        int px = (int) (dp * displayMetrics.density);
        return px;
    }
}
