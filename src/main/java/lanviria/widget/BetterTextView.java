/*
 * Text view that can apply a capitalize-first transformation and a font loaded from assets, both
 * read from the BetterTextView styleable. Touch events and drawable click listeners go to one
 * lazily created TextViewDelegate.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import lanviria.R;
import lanviria.text.method.CapFirstTransformationMethod;
import lanviria.widget.internal.TextViewDelegate;

public class BetterTextView extends AppCompatTextView {

    private TextViewDelegate mDelegate;

    public BetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styled attributes and asset fonts are skipped in the layout editor's preview mode.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BetterTextView, 0, 0);
        // index 0: capitalize first letter
        if (a.getBoolean(0, false)) {
            CapFirstTransformationMethod mCapFirstTransformationMethod = new CapFirstTransformationMethod(context);
            setTransformationMethod(mCapFirstTransformationMethod);
        }

        // index 1: font file name in assets/fonts
        final String font = a.getString(1);
        if (!TextUtils.isEmpty(font)) {
            try {
                // The name is resolved under the assets fonts folder. Any loading failure is
                // rethrown as IllegalArgumentException, so a bad name makes inflation fail instead
                // of falling back to the default typeface.
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + font);
                setTypeface(tf);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int width, int height, int old_width, int old_height) {
        super.onSizeChanged(width, height, old_width, old_height);
        // Setting the same text again makes the view lay it out anew at the new size and applies
        // the transformation method again.
        setText(getText()); // force setText(). refresh()
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDelegate == null) mDelegate = new TextViewDelegate(this);
        // The delegate sees each touch first; normal TextView handling runs only when it returns
        // false.
        return mDelegate.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void addDrawableClickListener(OnDrawableClickListener l) {
        // Shares the delegate used by onTouchEvent, creating it here if no touch has arrived yet.
        if (mDelegate == null) mDelegate = new TextViewDelegate(this);
        mDelegate.addDrawableClickListener(l);
    }

    public interface OnDrawableClickListener {
        public boolean onDrawableClick(TextView tv, int target);
    }
}
