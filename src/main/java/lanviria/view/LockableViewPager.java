/*
 * View pager that confines swiping to pages up to lastAvailablePosition and can switch swiping
 * off. Touch interception and touch handling both pass through isSwipeAllowed, and a scroll past
 * the limit snaps back.
 */
package lanviria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class LockableViewPager extends ViewPager {
	public boolean swipeEnabled = true;
	public int lastAvailablePosition = 0;
	public float downX = 0;

	public LockableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isSwipeAllowed(ev) && super.onInterceptTouchEvent(ev);
	}

	public final boolean isSwipeAllowed(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			return swipeEnabled;
		}

		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// A limit of 0 blocks every move.
			if (lastAvailablePosition == 0) {
				return false;
			}
			// Moves ignore swipeEnabled. With limit 2, a leftward drag on page 2, where x shrinks,
			// is refused, while the same drag on page 1 is allowed.
			return (ev.getX() - downX >= 0 || getCurrentItem() < lastAvailablePosition);
		}

		return swipeEnabled;
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		super.onPageScrolled(position, offset, offsetPixels);
		if (position > lastAvailablePosition) {
			setCurrentItem(lastAvailablePosition);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isSwipeAllowed(ev) && super.onTouchEvent(ev);
	}

	public void setLastAvailablePosition(int position) {
		lastAvailablePosition = position;
	}

	public void setShouldAllowSwipe(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}
}
