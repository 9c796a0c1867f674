/*
 * A foreground color span whose RGB color and alpha can be changed after creation. The drawn color
 * always merges the stored alpha with the stored RGB.
 */
package lanviria.text;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class MutableForegroundColorSpan extends ForegroundColorSpan {
    private int mForegroundColor;
    private int mAlpha = 255;

    public MutableForegroundColorSpan(int alpha, int foregroundColor) {
        super(foregroundColor);
        mAlpha = alpha;
        mForegroundColor = foregroundColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Color and alpha are written after the parent's data, so any reader must consume them in
        // this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(mForegroundColor);
        dest.writeFloat(mAlpha);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(getForegroundColor());
    }

    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    public void setForegroundColor(int color) {
        mForegroundColor = color;
    }

    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public int getForegroundColor() {
        // The stored color's own alpha byte is ignored.
        return Color.argb(mAlpha,
                Color.red(mForegroundColor),
                Color.green(mForegroundColor),
                Color.blue(mForegroundColor));
    }
}
