/*
 * Image view built on UrlImageView that adds a foreground drawable and a tint that follows
 * drawable state, both read from styled attributes. Whenever the drawable state changes, the
 * tint's color for that state is reapplied as a color filter. The foreground is drawn after the
 * superclass in dispatchDraw, and it follows the view's state, hotspot and jump-to-state calls. It
 * is resized in onSizeChanged. If the background is a nine-patch that reports padding, the
 * foreground is inset by that padding.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;

import app.attrs.StyleableAttrIds;

import app.widget.UrlImageView;

@Deprecated
public class BetterImageView extends UrlImageView {

    public ColorStateList tint;

    public Drawable foreground;
    public Rect padding;
    public boolean hasPadding;

    public BetterImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableAttrIds.betterImageView, 0, 0);
        tint = a.getColorStateList(1);
        // The ColorStateList overload stores the list and applies the color for the current state.
        if (tint != null) setColorFilter(tint);

        final Drawable foreground = a.getDrawable(0);
        if (foreground != null) {
            setForegroundCompat(foreground);
        }
        a.recycle();

        Drawable background = getBackground();
        // padding is allocated only for a nine-patch background. hasPadding is set only when
        // getPadding reports padding, and onSizeChanged reads padding only in that case.
        if((background instanceof NinePatchDrawable) && ((NinePatchDrawable)background).getPadding(padding = new Rect())) {
            hasPadding = true;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (foreground != null) foreground.draw(canvas);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        if (foreground != null) foreground.setHotspot(x, y);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // A stateful tint is resolved again on each state change, falling back to color 0 when no
        // state matches.
        if (tint != null && tint.isStateful())
            setColorFilter(tint.getColorForState(getDrawableState(), 0));

        final Drawable foreground = this.foreground;
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) foreground.jumpToCurrentState();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foreground != null) {
            // With nine-patch padding of 8 on each side, a 100x60 view gives foreground bounds
            // from (8,8) to (92,52).
            if(hasPadding)
                foreground.setBounds(padding.left, padding.top, w - padding.right, h - padding.bottom);
            else
                foreground.setBounds(0, 0, w, h);
        }
    }

    /**
     * Apply a ColorStateList to this view's drawable.
     *
     * @param tint the colors to use for the drawable
     */
    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        super.setColorFilter(tint.getColorForState(getDrawableState(), 0));
    }

    public void setForegroundCompat(Drawable foreground) {
        // Passing the current drawable again does nothing, which avoids an extra layout and
        // redraw.
        if (this.foreground != foreground) {
            if (this.foreground != null) {
                // The old drawable is detached, so its redraw requests and scheduled callbacks no
                // longer reach this view.
                this.foreground.setCallback(null);
                unscheduleDrawable(this.foreground);
            }

            this.foreground = foreground;

            if (foreground != null) {
                setWillNotDraw(false);
                // The callback lets the drawable ask for redraws, and verifyDrawable accepts it,
                // so View honors those requests.
                foreground.setCallback(this);
                if (foreground.isStateful()) {
                    foreground.setState(getDrawableState());
                }
            } else {
                setWillNotDraw(false);
            }
            requestLayout();
            invalidate();
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Without the foreground check, View would ignore invalidations coming from the foreground
        // drawable.
        return super.verifyDrawable(who) || who == foreground;
    }

}
