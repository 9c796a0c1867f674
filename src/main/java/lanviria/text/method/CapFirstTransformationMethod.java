/*
 * Shows text with its first character upper-cased in the locale read once at construction, leaving
 * the rest unchanged.
 */
package lanviria.text.method;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

@Deprecated
public class CapFirstTransformationMethod implements TransformationMethod {

    private Locale mLocale;

    public CapFirstTransformationMethod(Context context) {
        // The locale is read once, so later locale changes aren't picked up by this instance.
        mLocale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence text, View view) {

        if (text == null)
            return null;

        if (text.length() == 0) {
            return text;
        }

        String stringValue = text.toString();
        // Upper-casing may yield more than one character; for example, ß becomes SS.
        String firstCap = stringValue.substring(0, 1).toUpperCase(mLocale);

        if (text.length() == 1) {
            return firstCap;
        } else {
            // The result is a plain String, so spans on the input are dropped.
            return firstCap + stringValue.substring(1);
        }
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {
    }
}
