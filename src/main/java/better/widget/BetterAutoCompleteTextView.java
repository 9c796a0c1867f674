/*
 * Autocomplete field that hands touch handling, visibility changes and drawable-click listener
 * registration to a TextViewDelegate. Each entry point creates the delegate on first use, so none
 * of them depends on another having run first.
 */
package better.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import better.widget.internal.TextViewDelegate;
import lanviria.widget.BetterTextView;

/**
 * AutoCompleteTextView with DrawableClick support
 */
public class BetterAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private TextViewDelegate mDelegate;

    public BetterAutoCompleteTextView(Context context) {
        super(context);
    }

    public BetterAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mDelegate==null) mDelegate=new TextViewDelegate(this);
        // If the delegate consumes the event, the short-circuit skips super.onTouchEvent, so the
        // field's own touch handling does not see that event.
        return mDelegate.onTouchEvent(event)||super.onTouchEvent(event);
    }

    public void addDrawableClickListener(BetterTextView.OnDrawableClickListener  listener){
        if(mDelegate==null) mDelegate=new TextViewDelegate(this);
        mDelegate.addDrawableClickListener(listener);
    }

    public void removeDrawableClickListener(BetterTextView.OnDrawableClickListener listener){
        if(mDelegate==null) mDelegate=new TextViewDelegate(this);
        mDelegate.removeDrawableClickListener(listener);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // The superclass handles the change before the delegate is told about it.
        super.onVisibilityChanged(changedView, visibility);
        if(mDelegate==null) mDelegate=new TextViewDelegate(this);
        mDelegate.onVisibilityChanged(changedView,visibility);
    }
}
