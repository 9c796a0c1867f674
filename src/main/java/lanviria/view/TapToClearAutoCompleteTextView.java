/*
 * Auto-complete text field that attaches a tap-to-clear listener while a right compound drawable
 * is present and detaches it when that drawable is removed.
 */
package lanviria.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import better.widget.BetterAutoCompleteTextView;

import lanviria.util.TapToClearDrawableListener;

public class TapToClearAutoCompleteTextView extends BetterAutoCompleteTextView {

    private TapToClearDrawableListener drawableListener;

    public TapToClearAutoCompleteTextView(Context context) {
        super(context);
    }

    public TapToClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TapToClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {

        // Mutating gives this view its own drawable state, so later changes don't spread to other
        // users of the same resource; a null right drawable drops the listener.
        if (right != null) {
            right = right.mutate();
        } else if(drawableListener != null) {
            removeDrawableClickListener(drawableListener);
            drawableListener = null;
        }

        // At most one listener is attached, however often drawables are set again.
        if(drawableListener == null && right != null) {
            drawableListener = new TapToClearDrawableListener(this, 5);
            addDrawableClickListener(drawableListener);
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }
}
