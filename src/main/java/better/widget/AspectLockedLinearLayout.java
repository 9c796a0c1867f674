package better.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import better.R;

/**
 * A linear layout that maintains a specific aspect ratio.
 */
public class AspectLockedLinearLayout extends LinearLayout {
    /**
     * Width divided by height. 0 means no ratio, and the layout then measures normally.
     */
    private double mAspectRatio = 0;

    public AspectLockedLinearLayout(Context context) {
        this(context,null);
    }

    public AspectLockedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.AspectLockedLinearLayout);
        mAspectRatio=a.getFloat(R.styleable.AspectLockedLinearLayout_aspectRatio, 0);
        a.recycle();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if(mAspectRatio==0 || (widthMode==MeasureSpec.EXACTLY && heightMode==MeasureSpec.EXACTLY  )) {
            // Either we don't have a value for aspectRatio or we aren't allowed to override the
            // dimensions. In either case, we keep the dimensions we were told.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // We are allowed to change the view's width OR the view's height OR both
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int padH = getPaddingLeft() + getPaddingRight();
            int padV = getPaddingTop() + getPaddingBottom();

            // Padding is excluded so the ratio holds for the content area. It is restored below.
            widthSize -= padH;
            heightSize -= padV;

            // Example: ratio 2 with width 500 and height 200 inside the padding gives 500 > 400,
            // so the width becomes 400. An unspecified width always yields to the height, and a
            // height of 0 or less makes the width win.
            if( heightSize > 0 && (  widthSize > heightSize * mAspectRatio  || widthMode==MeasureSpec.UNSPECIFIED  ) ){
                // We keep the height and override the width.
                widthSize = (int) (heightSize * mAspectRatio+0.5);
            }  else {
                // We keep the width and override the height.
                heightSize = (int) (widthSize / mAspectRatio+0.5);
            }
            // Adding 0.5 before the int cast rounds to the nearest pixel: 133.4 gives 133 and
            // 133.6 gives 134.
            widthSize += padH;
            heightSize += padV;
            super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize,MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY));
        }
    }

    /**
     * @param ratio width / height
     */
    public void setAspectRatio(double ratio) {
        // Rejects 0 and negatives, so locking can be disabled only through the XML default.
        if(ratio<=0.0) throw new IllegalArgumentException("aspect ratio must be positive");
        if(mAspectRatio!=ratio) {
            mAspectRatio = ratio;
            requestLayout();
        }
    }
}
