/*
 * A scroll view that moves one chosen view vertically in proportion to the scroll offset,
 * producing a parallax effect. The target view and the factor come from layout attributes. The
 * target is resolved once the children are inflated, and then each scroll change sets its
 * translation.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

import app.attrs.StyleableAttrIds;

public class ParallaxScrollView extends ObservableNestedScrollView {

    public int parallaxViewId;
    public float parallaxFactor;
    public View parallaxView;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableAttrIds.parallaxScrollView, 0, 0);
        // Index 1 holds the target view id and index 0 the factor; both default to 0, and a factor
        // of 0 leaves the view still.
        parallaxViewId = styledAttrs.getResourceId(1, 0);
        parallaxFactor = styledAttrs.getFloat(0, 0);
        styledAttrs.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Without an explicit id, the first grandchild is used when the first child is a group;
        // otherwise the first child itself.
        if (parallaxViewId != 0)
            parallaxView = findViewById(parallaxViewId);
        else if(getChildAt(0) instanceof ViewGroup)
            parallaxView = ((ViewGroup)getChildAt(0)).getChildAt(0);
        else
            parallaxView = getChildAt(0);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (parallaxView != null) {
            // Example: offset 200 with factor 0.5 shifts the view down by 100 pixels, so it moves
            // at half the scroll speed.
            final float translationY = t * parallaxFactor;
            parallaxView.setTranslationY(translationY);
        }
    }
}
