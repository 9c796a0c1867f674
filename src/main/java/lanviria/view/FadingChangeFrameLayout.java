/*
 * Centres its children by default and animates changes to them with a LayoutTransition. The
 * transition from XML is used when one is set, and otherwise a default one is created. All three
 * layout-params factories put CENTER in place of an unset gravity, while explicit gravities are
 * kept.
 */
package lanviria.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FadingChangeFrameLayout extends FrameLayout {

    public FadingChangeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutTransition transition = getLayoutTransition();
        if (transition == null) {
            transition = new LayoutTransition();
        }
        // Keeping the animation off the parent hierarchy stops ancestor layouts from animating
        // their own bounds along with these children.
        transition.setAnimateParentHierarchy(false);
        setLayoutTransition(transition);
    }


    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without any layout params are centred.
        FrameLayout.LayoutParams lp = super.generateDefaultLayoutParams();
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        // The cast relies on FrameLayout returning its own LayoutParams type from this method.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) super.generateLayoutParams(params);
        // Only children that left gravity unset are centred.
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Params inflated from XML follow the same rule, so an explicit layout_gravity is kept.
        FrameLayout.LayoutParams lp = super.generateLayoutParams(attrs);
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
        return lp;
    }
}
