/*
 * Draws text in the paint's current color, with its alpha replaced by the fixed alpha given.
 */
package lanviria.text;

import android.text.TextPaint;

public class AlphaColorSpan extends MutableForegroundColorSpan {

    public AlphaColorSpan(int alpha) {
        super(alpha, 0);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        setForegroundColor(tp.getColor() & 0x00FFFFFF);
        super.updateDrawState(tp);
    }
}
