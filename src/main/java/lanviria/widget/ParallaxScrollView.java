/*
 * Moves one chosen view vertically as the scroll view scrolls, by the scroll offset times a ratio
 * read from XML attributes, so it drifts at a different speed from the content. The target is
 * found once after inflation: the view with the configured id, else the first child of the first
 * child when that child is a ViewGroup, else the first child itself. Each scroll change then sets
 * that view's translationY.
 */
package lanviria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import lanviria.R;

public class ParallaxScrollView extends BetterScrollView {

    private int mViewId;
    private View mView;
    private float mParallaxRatio;

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.ParallaxScrollView, defStyleAttr, 0);
        mViewId = attributes.getResourceId(1, 0);
        // The ratio defaults to 0 and the id to 0, so an unset ratio leaves the target still and
        // an unset id takes the child-based lookup.
        mParallaxRatio = attributes.getFloat(0, 0);
        attributes.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mViewId != 0) {
            mView = findViewById(mViewId);
        } else {
            if (getChildAt(0) instanceof ViewGroup) {
                mView = ((ViewGroup) getChildAt(0)).getChildAt(0);
            } else {
                mView = getChildAt(0);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mView != null) {
            // With ratio 0.5 and a scroll of 200 px, the target is shifted down 100 px.
            ViewCompat.setTranslationY(mView, t * mParallaxRatio);
        }
    }

}
