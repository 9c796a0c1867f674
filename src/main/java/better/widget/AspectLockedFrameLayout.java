package better.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import better.R;

public class AspectLockedFrameLayout extends FrameLayout {
    /**
     * Width divided by height. 0 disables locking, and the view then measures like a plain
     * FrameLayout.
     */
    private double mAspectRatio = 0;

    public AspectLockedFrameLayout(Context context) {
        this(context,null);
    }

    public AspectLockedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.AspectLockedFrameLayout);
        mAspectRatio=a.getFloat(R.styleable.AspectLockedFrameLayout_aspectRatio, 0);
        a.recycle();
    }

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

            // The ratio applies to the content box. Padding is removed here and added back after.
            widthSize -= padH;
            heightSize -= padV;

            // Example: ratio 1.5 with width 300 and height 100 after padding gives 300 > 150, so
            // the width becomes 150. A height of 0 or less always derives the height from the
            // width.
            if( heightSize > 0 && (  widthSize > heightSize * mAspectRatio  || widthMode==MeasureSpec.UNSPECIFIED  ) ){
                // We keep the height and override the width.
                widthSize = (int) (heightSize * mAspectRatio+0.5);
            }  else {
                // We keep the width and override the height.
                heightSize = (int) (widthSize / mAspectRatio+0.5);
            }
            widthSize += padH;
            heightSize += padV;
            // Both sizes are forced EXACTLY, so the locked box is final.
            super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize,MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSize,MeasureSpec.EXACTLY));
        }
    }

    /**
     * @param ratio width / height
     */
    public void setAspectRatio(double ratio) {
        // A 0 from XML turns locking off, but this setter cannot.
        if(ratio<=0.0) throw new IllegalArgumentException("aspect ratio must be positive");
        if(mAspectRatio!=ratio) {
            mAspectRatio = ratio;
            requestLayout();
        }
    }
}
