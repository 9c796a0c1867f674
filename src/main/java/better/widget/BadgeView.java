/*
 * Image view that paints a circular count badge in its top-right corner, over the image, whenever
 * the count is positive. The styled attributes go through the public setters, so XML and code
 * share the same change checks and redraws. The badge size depends only on the text size: it is
 * measured from the label "9+", so every count fits the same circle.
 */
package better.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import better.R;

import java.util.Locale;

public class BadgeView extends AppCompatImageView {

    private int mCount;
    private int mTextSize;
    private int mTextColor;
    private final Rect mTextBounds=new Rect();
    private final Paint mTextPaint=new Paint();
    private int mBadgeColor;
    private final Paint mBadgePaint=new Paint();
    private float mRadius;
    private String mText="";

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Center alignment makes the x passed to drawText the horizontal center of the label.
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,R.styleable.BadgeView,defStyleAttr,0
        );
        setCount(a.getInteger(R.styleable.BadgeView_count, 0));
        setTextColor(a.getColor(R.styleable.BadgeView_android_textColor, 0));
        setTextSize(a.getDimensionPixelOffset(R.styleable.BadgeView_android_textSize, 0));
        setBadgeColor(a.getColor(R.styleable.BadgeView_badgeColor,0));
        a.recycle();
    }

    public BadgeView(Context context) {
        this(context, null);
    }
    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.badgeStyle); // 使用R.attr.badgeStyle作为默认样式
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if(mCount>0) {
            // mRadius is used as the circle's diameter. For example, width 100 and mRadius 30 give
            // cx = 70 + 15 = 85 and cy = 15, so the circle touches the top and right edges.
            float cx = (int) (getWidth() - mRadius) + mRadius / 2;
            float cy = mRadius / 2;
            canvas.drawCircle(cx, cy, mRadius / 2, mBadgePaint);

            // Adding half the measured height to the baseline roughly centers the digits
            // vertically on cy.
            canvas.drawText(mText, cx, cy + mTextBounds.height()/2, mTextPaint);
        }
    }

    public void setCount(int count) {
        // Because the initial count is 0, setCount(0) in the constructor leaves mText empty, which
        // never shows since draw skips counts of zero or below.
        if(mCount!=count) {
            mCount = count;

            // Every count above 9 shows as the fixed label "9+".
            if (count > 9) mText = String.format(Locale.getDefault(), "%d+", 9);
            else mText = String.valueOf(count);

            invalidate();
        }
    }

    public void setTextColor(int textColor) {
        if(mTextColor!=textColor) {
            mTextColor = textColor;
            mTextPaint.setColor(mTextColor);
            invalidate();
        }
    }

    public void setBadgeColor(int color) {
        if(mBadgeColor!=color) {
            mBadgeColor=color;
            mBadgePaint.setColor(mBadgeColor);
            invalidate();
        }
    }

    /**
     * An unchanged size skips re-measuring, so a 0 size from the attributes leaves mRadius at 0
     * and no visible circle.
     */
    public void setTextSize(int textSize){
        if(textSize!=mTextSize){
            mTextSize=textSize;
            mTextPaint.setTextSize(mTextSize);
            updateTextBounds();
        }
    }

    private void updateTextBounds() {
        mTextPaint.getTextBounds("9+",0,"9+".length(),mTextBounds);

        // The width of "9+" times √2, plus 10%. For example, a label 20 px wide gives 28.28, then
        // 31.1.
        mRadius=(float) mTextBounds.width()*(float) Math.sqrt(2.0);
        mRadius+=mRadius*0.1f;

        invalidate();
    }

    public int getCount() {
        return mCount;
    }
}
