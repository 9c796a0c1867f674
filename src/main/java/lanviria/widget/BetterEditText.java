/*
 * Edit text that passes touch and visibility events to a TextViewDelegate. The delegate is created
 * lazily by whichever of the two events arrives first. A touch reaches normal editing only when
 * the delegate does not consume it, while visibility changes reach the delegate after the
 * superclass has handled them.
 */
package lanviria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import lanviria.widget.internal.TextViewDelegate;

public class BetterEditText extends AppCompatEditText {

    private TextViewDelegate mDelegate;

    public BetterEditText(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if( mDelegate == null ) mDelegate = new TextViewDelegate(this);
        return mDelegate.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if( mDelegate == null ) mDelegate = new TextViewDelegate(this);
        mDelegate.onVisibilityChanged(changedView, visibility);
    }


}
