/*
 * Sizes an image view so its content area keeps a width-to-height ratio, read from the
 * AspectLockedImageView styleable or set in code. onMeasure picks the limiting dimension from the
 * parent's specs and derives the other from the ratio. It then adds the padding back and passes
 * exact specs to the superclass. A ratio of 0 leaves measuring to the superclass unchanged.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import lanviria.R;

public class AspectLockedImageView extends BetterImageView {

    private double mAspectRatio;

    public AspectLockedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectLockedImageView, defStyle, 0);
        // index 0: aspect ratio (width / height)
        mAspectRatio = a.getFloat(0, 0);
        a.recycle();
    }

    public void setAspectRatio(double ratio) {
        // Only a changed ratio triggers a new layout pass.
        if( ratio != mAspectRatio ) {
            mAspectRatio  = ratio;
            requestLayout();
        }
    }

    public double getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // A zero ratio turns locking off, and when the parent fixes both sizes there is nothing
        // left to derive.
        if( mAspectRatio == 0 || widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY ) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int extPaddingX = getPaddingStart() + getPaddingEnd();
        int extPaddingY = getPaddingTop() + getPaddingBottom();
        // The ratio applies to the area inside the padding, so padding is taken off here and added
        // back after the sizes are derived.
        width -= extPaddingX;
        height -= extPaddingY;

        int measuredWidth;
        int measuredHeight;
        // Height limits the result when the width would allow more than ratio × height, or when
        // the width is unconstrained. For example, ratio 1.5 with room of 600×300 gives 450×300,
        // while room of 400×300 takes the else branch and gives 400×267.
        if (height > 0 && (width > mAspectRatio * height || widthMode == MeasureSpec.UNSPECIFIED)) {
            measuredHeight = height;
            measuredWidth = (int) (mAspectRatio * measuredHeight + 0.5);
        } else {
            measuredWidth = width;
            measuredHeight = (int) (measuredWidth / mAspectRatio + 0.5);
        }

        measuredWidth += extPaddingX;
        measuredHeight += extPaddingY;

        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }
}
