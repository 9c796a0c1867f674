package lanviria.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class PriceEditText extends TextInputEditText {

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The amount typed, with a comma read as the decimal point, or null when the field is empty
     * or holds no number.
     */
    public Float getFloat() {
        try {
            return Float.valueOf(String.valueOf(getText()).trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void setText(float amount) {
        setText(amount == (long) amount ? String.valueOf((long) amount) : String.valueOf(amount));
    }
}
