/*
 * Frame layout that measures itself as a square unless both sizes are exact. It centers each
 * visible child and pushes the child whose id equals cornerViewId out from the center along the
 * configured angle. cornerBounds is scratch space reused for every child.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import app.attrs.StyleableAttrIds;

public class CornerLayout extends FrameLayout {
	public final Rect cornerBounds = new Rect();
	public int cornerViewId;
	public double angle;

	public CornerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
        ButterKnife.bind(this, this);

		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrIds.cornerLayout);
			// Attribute 0 is the angle in degrees, default 45, and attribute 1 is the corner child
			// id, -1 when absent; without attrs both fields stay 0.
			setAngle(ta.getInteger(0, 45));
			setCornerViewId(ta.getResourceId(1, -1));
			ta.recycle();
		}
		isInEditMode();
	}

	/**
	 * Takes degrees and stores radians for the trigonometry in onLayout.
	 */
	public void setAngle(int rotation) {
		this.angle = Math.toRadians(rotation);
	}

	public void setCornerViewId(int cornerViewId) {
		this.cornerViewId = cornerViewId;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		final int extraWidth = getPaddingStart() + getPaddingEnd();
		final int extraHeight = getPaddingTop() + getPaddingBottom();

		// The content side starts as the width minus horizontal padding and takes the available
		// height instead when that is positive and either smaller or the width is unspecified. For
		// example, 500 by 300 with 10 padding on every side gives 280, so the view measures 300 by
		// 300.
		int size = widthSize - extraWidth;
		if (heightSize - extraHeight > 0) {
			if (size > heightSize - extraHeight
					|| widthMode == MeasureSpec.UNSPECIFIED) {
				size = heightSize - extraHeight;
			}
		}

		super.onMeasure(MeasureSpec.makeMeasureSpec(size + extraWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(size + extraHeight, MeasureSpec.EXACTLY));
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			final int childWidth = child.getMeasuredWidth();
			final int childHeight = child.getMeasuredHeight();
			if (child.getVisibility() == GONE) {
				continue;
			}

			if (child.getId() == cornerViewId) {
				final int paddingH = child.getPaddingStart() + child.getPaddingEnd();

				// The radius uses this layout's width and the child's own horizontal padding. In a
				// 300 square layout, a 40 by 40 child with no padding at 45 degrees gets radius
				// 150 and lands at 236,236; positive sines move it down.
				final int radius = (getWidth() - paddingH) / 2;
				cornerBounds.left = (int) ((getWidth() - childWidth) / 2 + radius * Math.cos(angle));
				cornerBounds.right = cornerBounds.left + childWidth;
				cornerBounds.top = (int) ((getHeight() - childHeight) / 2 + radius * Math.sin(angle));
				cornerBounds.bottom = cornerBounds.top + childHeight;
			} else {
				cornerBounds.left = (getWidth() - childWidth) / 2;
				cornerBounds.right = cornerBounds.left + childWidth;
				cornerBounds.top = (getHeight() - childHeight) / 2;
				cornerBounds.bottom = cornerBounds.top + childHeight;
			}

			child.layout(cornerBounds.left, cornerBounds.top, cornerBounds.right, cornerBounds.bottom);
		}
	}
}
