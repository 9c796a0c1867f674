/*
 * Parallax scroll view that can stretch one child to its own height and scroll to children with
 * animation. Once scrollState names a child, each height change resizes that child to fill the
 * view, disables scrolling and installs a pre-draw listener, which is detached on window detach.
 * The two Property constants let animators drive a view's layout height and a scroll view's
 * vertical position.
 */
package lanviria.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.io.Serializable;

import expand.ExpandedChildCallback;

import app.view.util.ScrollOnPreDrawListener;

import app.widget.ObservableNestedScrollView;
import app.widget.ParallaxScrollView;

public class ExpandableScrollView extends ParallaxScrollView {

	public final static Property<View, Integer> HEIGHT_PROPERTY = new Property<View, Integer>(Integer.class, "height") {
		@Override
		public void set(View object, Integer value) {
			// Writing the height and reassigning the same params makes the view request a new
			// layout.
			object.getLayoutParams().height = value;
			object.setLayoutParams(object.getLayoutParams());
		}

		@Override
		public Integer get(View object) {
			// Reads the laid-out height, which can differ from the layout-params height written
			// above.
			return object.getHeight();
		}
	};

	public final static Property<ObservableNestedScrollView, Integer> SCROLL_Y_PROPERTY = new Property<ObservableNestedScrollView, Integer>(Integer.class, "scrollY") {
		@Override
		public void set(ObservableNestedScrollView object, Integer value) {
			// Keeps the current x scroll and goes through scrollToAndDisable rather than a plain
			// scrollTo.
			object.scrollToAndDisable(object.getScrollX(), value);
		}

		@Override
		public Integer get(ObservableNestedScrollView object) {
			return object.getScrollY();
		}
	};

	public ScrollState scrollState;
	public ScrollOnPreDrawListener scrollAnimator;
	public int animationDuration;
	// Target of the running animated scroll, null when none runs.
	public Integer pendingScroll;

	public ExpandableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			// In the layout editor the duration stays 0.
			animationDuration = getResources().getInteger(com.mypopsy.android.R.integer.mediumAnimTime);
		}
	}

	public boolean hasScrollState() {
		return scrollState != null;
	}

	public final int getOffsetTop(View view) {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
		Rect frame = new Rect();
		view.getDrawingRect(frame);
		offsetDescendantRectToMyCoords(view, frame);
		// Mapping the drawing rect into this view's coordinates gives the child's top within the
		// scrolled content, independent of the current scroll. Subtracting the top margin gives
		// 384 for a child at 400 with a 16 margin. The view must be a descendant with margin
		// layout params.
		return frame.top - params.topMargin;
	}

	public int getTargetScrollY(View child) {
		return getOffsetTop(child);
	}

	/**
	 * Starts an animated scroll to y unless one to the same target is already running.
	 */
	public void scrollToAnimated(int x, int y) {
		// The null check comes first because comparing pendingScroll to y unboxes it.
		if (pendingScroll == null || pendingScroll != y) {
			pendingScroll = y;
			smoothScrollTo(x, y, animationDuration);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(scrollAnimator != null) {
			scrollAnimator.detach();
		}
		scrollAnimator = null;
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Zero and unchanged heights are ignored, so repeat size passes do not rebuild the
		// listener.
		if (h <= 0 || h == oldh) {
			return;
		}
		if (scrollState != null) {
			// Resize the view to fill this scroll view, with scrolling disabled meanwhile
			View view = findViewById(scrollState.viewId);
			setScrollingEnabled(false);
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			// An 800 high view with margins 16 and 24 gives the child 760.
			view.getLayoutParams().height = h - params.topMargin - params.bottomMargin;
			view.setLayoutParams(view.getLayoutParams());
			requestLayout();

			if (scrollAnimator != null) {
				scrollAnimator.detach();
			}
			scrollAnimator = new ScrollOnPreDrawListener(view, new ExpandedChildCallback(this, view));
		}
	}

	public static class ScrollState implements Serializable {
		public int viewId;
		public int viewHeight;
		public int scrollY;
		public int height;

		/**
		 * height keeps the requested layout-params value, which may be a negative constant such as
		 * MATCH_PARENT, while viewHeight is the laid-out pixel height.
		 */
		public ScrollState(NestedScrollView scrollChild, View child) {
			viewId = child.getId();
			// onSizeChanged looks the child up by this id.
			if (viewId == View.NO_ID) {
				throw new IllegalArgumentException("id required");
			}

			scrollY = scrollChild.getScrollY();
			height = child.getLayoutParams().height;
			viewHeight = child.getHeight();
		}
	}

}
