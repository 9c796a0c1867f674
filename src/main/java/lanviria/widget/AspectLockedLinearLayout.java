/*
 * LinearLayout that holds its padded content at a fixed width-to-height ratio, read from a styled
 * attribute or set with setAspectRatio. If either measure spec is not EXACTLY, onMeasure trims one
 * side of the available space to match the ratio. It then hands LinearLayout two EXACTLY specs
 * that include padding. A ratio of 0 leaves measuring untouched.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.attrs.StyleableAttrIds;

public class AspectLockedLinearLayout extends LinearLayout {

    public double aspectRatio = 0;

    public AspectLockedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.aspectLockedLinearLayout);
        // If the attribute is missing, the ratio stays 0 and no resizing happens.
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
                // With ratio 2 and 500x200 available after padding, 500 > 400, so the width is cut
                // to 400. With 300x200, the height becomes (int)(300/2+0.5) = 150. An UNSPECIFIED
                // width always follows from the height. When no positive height is available, the
                // height follows from the width.
                if (targetWidth > targetHeight * aspectRatio || widthMode == MeasureSpec.UNSPECIFIED)
                    targetWidth = (int) ((targetHeight * aspectRatio) + 0.5);
                else
                    targetHeight = (int) ((targetWidth / aspectRatio) + 0.5);
            }
            else targetHeight = (int) ((targetWidth / aspectRatio) + 0.5);

            widthSize = targetWidth + hPadding;
            heightSize = targetHeight + vPadding;

            // Forcing EXACTLY makes LinearLayout lay out its children in the ratio-fitted box.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(double aspectRatio) {
        // The setter rejects 0 and negative values, so the disabled state comes only from the
        // attribute default or a direct write to the field.
        if (aspectRatio <= 0)
            throw new IllegalArgumentException("aspect ratio must be positive");
        // Setting the same ratio again causes no extra layout pass.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

}
