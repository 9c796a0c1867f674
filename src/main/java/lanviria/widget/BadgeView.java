/*
 * Draws a filled circle holding a count over the top-right corner of an image, shown only while
 * the count is above zero. The setters update the shared Paints and cache the label and the circle
 * size, and draw reads them after the image itself has been painted. Attributes from the BadgeView
 * styleable set all four values at construction.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Locale;

import lanviria.R;

public class BadgeView extends AppCompatImageView {

    private int mCount;
    private float mRadius;
    private int mTextSize;
    private int mTextColor;
    private int mBadgeColor;

    private String mText;
    private final Paint mTextPaint;
    private final Paint mBadgePaint;
    private final Rect mTextBounds;

    public BadgeView(Context context, AttributeSet attrs) {
        // Uses the badgeStyle theme attribute as the default style.
        this(context, attrs, com.mypopsy.android.R.attr.badgeStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mText  = "";
        mTextBounds = new Rect();
        mTextPaint = new Paint();
        mBadgePaint = new Paint();

        mTextPaint.setTextAlign(Paint.Align.CENTER);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgeView, defStyleAttr, 0);

        // indices: 0 text size, 1 text color, 2 badge color, 3 count
        setCount(a.getInteger(3, 0));
        // Each setter skips a value equal to the current field, so an attribute that resolves to 0
        // leaves that Paint at its default.
        setTextColor(a.getColor(1, 0));
        setTextSize(a.getDimensionPixelOffset(0, 0));
        setBadgeColor(a.getColor(2, 0));

        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if( mCount > 0 ) {
            float radius = mRadius;
            // mRadius is used as the circle's diameter, so the circle sits flush with the right
            // edge and the top, with its centre half of mRadius in from each.
            float x = (int) (getWidth() - radius) + radius / 2;
            float y = radius / 2;
            canvas.drawCircle(x, y, radius / 2, mBadgePaint);
            // The paint's CENTER alignment centres the text horizontally, and adding half the
            // measured height of "9+" moves the baseline down so the glyphs sit about midway.
            canvas.drawText(mText, x, y + mTextBounds.height() / 2, mTextPaint);
        }
    }

    public void setCount(int count) {
        if( mCount != count ) {
            mCount = count;
            // Counts above 9 show as "9+", so the badge never needs room for more than two
            // characters.
            mText = count > 9 ? String.format(Locale.getDefault(), "%d+", 9) : String.valueOf(count);
            invalidate();
        }
    }

    public void setTextColor(int color) {
        if( mTextColor != color ) {
            mTextColor = color;
            mTextPaint.setColor(color);
            invalidate();
        }
    }

    public void setBadgeColor(int color) {
        if( mBadgeColor != color ) {
            mBadgeColor = color;
            mBadgePaint.setColor(color);
            invalidate();
        }
    }

    public void setTextSize(int size) {
        if( size != mTextSize ) {
            mTextSize = size;
            mTextPaint.setTextSize(mTextSize);
            updateTextBounds();
        }
    }

    private void updateTextBounds() {
        // The circle is sized from the widest label, "9+", so it keeps one size for every count:
        // the text width times √2, plus 10%. For example, a label 20 px wide gives about 31.1 px.
        mTextPaint.getTextBounds("9+", 0, 2, mTextBounds);
        mRadius = (float) mTextBounds.width() * (float) Math.sqrt(2);
        mRadius +=0.1f * mRadius;
        invalidate();
    }

    public int getCount() {
        return mCount;
    }
}
