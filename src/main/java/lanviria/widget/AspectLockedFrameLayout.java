/*
 * FrameLayout that keeps its padded content area at a width-to-height ratio, taken from a styled
 * attribute or set in code. When either measure spec is not EXACTLY, onMeasure shrinks one side of
 * the available space to fit the ratio. It then passes both sides to FrameLayout as EXACTLY, with
 * padding included. A ratio of 0 disables this, and measuring is left unchanged.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.attrs.StyleableAttrIds;

public class AspectLockedFrameLayout extends FrameLayout {

    public double aspectRatio = 0;

    public AspectLockedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.aspectLockedFrameLayout);
        // The default 0 applies when the attribute is absent and disables the ratio.
        aspectRatio = a.getFloat(0, 0);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // At least one of the dimensions is not EXACTLY - adjust accordingly
        if (aspectRatio != 0 && (widthMode != MeasureSpec.EXACTLY || heightMode != MeasureSpec.EXACTLY)) {

            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // Get the horizontal and vertical padding.
            int hPadding = getPaddingStart() + getPaddingEnd();
            int vPadding = getPaddingTop() + getPaddingBottom();

            // Apply aspect ratio to the available space
            int targetWidth = widthSize - hPadding;
            int targetHeight = heightSize - vPadding;
            if(targetHeight > 0) {
                // With ratio 1.5 and 300x150 available after padding, 300 > 225, so the width
                // becomes 225. With 200x150, the height becomes (int)(200/1.5+0.5) = 133. An
                // UNSPECIFIED width is always derived from the height. A height at or below zero
                // is derived from the width.
                if (targetWidth > targetHeight * aspectRatio || widthMode == MeasureSpec.UNSPECIFIED)
                    targetWidth = (int) ((targetHeight * aspectRatio) + 0.5);
                else
                    targetHeight = (int) ((targetWidth / aspectRatio) + 0.5);
            }
            else targetHeight = (int) ((targetWidth / aspectRatio) + 0.5);

            widthSize = targetWidth + hPadding;
            heightSize = targetHeight + vPadding;

            // Both specs become EXACTLY, so children are measured against the fitted size.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(double aspectRatio) {
        // Only positive ratios are accepted here, so 0 can come only from the attribute default or
        // a direct write to the field.
        if (aspectRatio <= 0)
            throw new IllegalArgumentException("aspect ratio must be positive");
        // A new layout is requested only when the ratio actually changes.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }
}
