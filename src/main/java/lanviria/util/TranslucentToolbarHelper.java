/*
 * Fades a toolbar's solid background, its shadow elevation and its title and subtitle together
 * through one alpha value from 0 to 255. The constructor takes child 0 of the shadow layout as the
 * Toolbar and replaces its background with a layer of a fixed gradient shadow under a solid
 * background, either the toolbar's own mutated background or the theme's primary color. setAlpha
 * pushes one value into the solid layer, the shared text span and the layout's target elevation.
 * show returns an animator that drives setAlpha through ALPHA_PROPERTY; it is not started here, so
 * the caller must start it.
 */
package lanviria.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Property;

import androidx.appcompat.widget.Toolbar;

import com.mypopsy.android.R;

import lanviria.text.AlphaColorSpan;
import lanviria.text.MutableForegroundColorSpan;
import lanviria.widget.ToolbarShadowLayout;

public class TranslucentToolbarHelper {

    /**
     * The gradient runs from darker at the top to nearly clear at the bottom; one static instance
     * is shared by every helper.
     */
    private static final Drawable SHADOW = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x37000000, 0x15000000, 0x01000000});

    /**
     * Lets ObjectAnimator read and write the alpha as an int through getAlpha and setAlpha, so an
     * animation goes through the same update path as a direct call.
     */
    private static final Property<TranslucentToolbarHelper, Integer> ALPHA_PROPERTY =
            new Property<TranslucentToolbarHelper, Integer>(Integer.class, "alpha_toolbar") {
                @Override
                public Integer get(TranslucentToolbarHelper helper) {
                    return helper.getAlpha();
                }

                @Override
                public void set(TranslucentToolbarHelper helper, Integer value) {
                    helper.setAlpha(value);
                }
            };

    private final ToolbarShadowLayout mToolbarLayout;
    private final Toolbar mToolbar;
    private final Drawable mToolbarSolidBackground;
    private final MutableForegroundColorSpan mAlphaSpan;

    public TranslucentToolbarHelper(ToolbarShadowLayout toolbarLayout) {
        // The span starts at 0xff, the same value show(true) animates to.
        this.mAlphaSpan = new AlphaColorSpan(0xff);
        this.mToolbarLayout = toolbarLayout;
        // The layout's first child must be the Toolbar; any other view there makes this cast throw
        // ClassCastException.
        this.mToolbar = (Toolbar) this.mToolbarLayout.getChildAt(0);

        final Drawable background = this.mToolbar.getBackground();

        if (background == null) {
            this.mToolbarSolidBackground = new ColorDrawable(ViewUtils.getThemeAttrColor(this.mToolbar.getContext(), R.attr.colorPrimary));
        } else {
            // mutate() gives this background its own state, so changing its alpha does not alter
            // other drawables that share the same resource.
            this.mToolbarSolidBackground = background.mutate();
        }

        // The shadow is the first layer and is drawn first, with the solid background painted over
        // it.
        this.mToolbar.setBackground(new LayerDrawable(new Drawable[]{SHADOW, this.mToolbarSolidBackground}));
    }

    public int getAlpha() {
        return this.mAlphaSpan.getAlpha();
    }

    public void setAlpha(int alpha) {
        this.mAlphaSpan.setAlpha(alpha);
        this.mToolbarSolidBackground.setAlpha(alpha);
        // Elevation scales with alpha: with a maximum of 8 and alpha 128 it is 8 * 128 / 255,
        // about 4.02.
        this.mToolbarLayout.setTargetElevation(this.mToolbarLayout.getMaxTargetElevation() * alpha / 255.0F);
        // The title and subtitle are set again, wrapped in the span, so the toolbar redraws its
        // text with the new alpha.
        this.mToolbar.setTitle(withAlphaSpan(this.mToolbar.getTitle()));
        this.mToolbar.setSubtitle(withAlphaSpan(this.mToolbar.getSubtitle()));
        // The layered background is invalidated so the new alpha of the solid layer is drawn.
        this.mToolbar.getBackground().invalidateSelf();
    }

    private CharSequence withAlphaSpan(CharSequence text) {
        // Null or empty text is returned as it is, since there is no range to put a span on.
        if (text == null || text.length() == 0) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(this.mAlphaSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public Animator show(boolean visible) {
        // The animator runs from the current alpha to 255 or 0; its duration and start are left to
        // the caller.
        return ObjectAnimator.ofInt(this, ALPHA_PROPERTY, visible ? 255 : 0);
    }

}
