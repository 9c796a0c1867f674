package expand;

import android.view.View;

import app.view.util.ScrollOnPreDrawListener;
import lanviria.view.ExpandableScrollView;
import scroll.ScrollPair;

/**
 * Scroll target of an expanded child: the scroll view scrolls until the child is at its top.
 */
public class ExpandedChildCallback extends ScrollPair implements ScrollOnPreDrawListener.ScrollTarget {

    public ExpandedChildCallback(ExpandableScrollView scrollView, View child) {
        super(scrollView, child);
    }
}
