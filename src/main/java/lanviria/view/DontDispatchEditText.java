package lanviria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A field that only shows its text: touches are not dispatched to it, so they reach the
 * container that opens the picker.
 */
public class DontDispatchEditText extends TextInputEditText {

    public DontDispatchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }
}
