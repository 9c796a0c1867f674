/*
 * Text span that recolors the characters it covers with the paint's current RGB, clearing that
 * color's alpha byte before handing it to the parent span.
 */
package better.text;

import android.text.TextPaint;

import lanviria.text.MutableForegroundColorSpan;

public class AlphaColorSpan extends MutableForegroundColorSpan {
    public AlphaColorSpan(int alpha) {
        super(alpha, 0);
    }

    @Override
    public void updateDrawState(TextPaint drawState) {
        setForegroundColor(drawState.getColor() & 0xFFFFFF);
        super.updateDrawState(drawState);
    }
}
