package lanviria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import dragdrop.DragDropManager;
import dragdrop.DraggableAdapter;
import dragdrop.DraggableHolder;
import dragdrop.DraggableWrapperAdapter;
import dragdrop.EdgeDecorator;
import dragdrop.HorizontalEdgeDecorator;
import dragdrop.VerticalEdgeDecorator;

import recyclerutil.RecyclerViewUtils;

import touchguard.TouchActionGuard;

import app.widget.SpacedRecyclerView;

/**
 * RecyclerView whose adapter is wrapped for drag and drop started by long press. Every setAdapter
 * tears down the previous guard and drag manager and builds fresh ones.
 */
public class DragAndDropRecyclerView extends SpacedRecyclerView {
	public DragDropManager dragManager;
	public TouchActionGuard touchHelper;
	public RecyclerView.Adapter wrappedAdapter;

	public DragAndDropRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclerView.Adapter getWrappedAdapter() {
		return wrappedAdapter;
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		// release the previous touch guard
		TouchActionGuard oldGuard = touchHelper;
		if (oldGuard != null) {
			RecyclerView guardedView = oldGuard.recyclerView;
			if (guardedView != null) {
				RecyclerView.OnItemTouchListener guardListener = oldGuard.touchListener;
				if (guardListener != null) {
					// Detach the listener before clearing the fields, otherwise the old guard
					// would keep intercepting touches on this view.
					guardedView.removeOnItemTouchListener(guardListener);
				}
			}
			oldGuard.touchListener = null;
			oldGuard.recyclerView = null;
		}
		// release the previous drag manager
		DragDropManager oldManager = dragManager;
		if (oldManager != null) {
			// Cancel any drag in progress first, while the manager still holds its view and
			// adapter.
			oldManager.cancelDrag(true);
			DragDropManager.ManagerHandler oldHandler = oldManager.handler;
			if (oldHandler != null) {
				// Drop pending messages so none run against the released manager.
				oldHandler.removeCallbacksAndMessages(null);
				oldHandler.manager = null;
				oldManager.handler = null;
			}
			EdgeDecorator oldDecorator = oldManager.decorator;
			if (oldDecorator != null) {
				// Remove the decoration only if it was actually added.
				if (oldDecorator.attached) {
					oldDecorator.recyclerView.removeItemDecoration(oldDecorator);
				}
				oldDecorator.releaseEdges();
				oldDecorator.recyclerView = null;
				oldDecorator.attached = false;
				oldManager.decorator = null;
			}
			RecyclerView touchedView = oldManager.recyclerView;
			if (touchedView != null) {
				RecyclerView.OnItemTouchListener itemTouchListener = oldManager.itemTouchListener;
				if (itemTouchListener != null) {
					touchedView.removeOnItemTouchListener(itemTouchListener);
				}
			}
			oldManager.itemTouchListener = null;
			// recyclerView is still set here; it is cleared only after every listener has been
			// removed.
			RecyclerView scrolledView = oldManager.recyclerView;
			if (scrolledView != null) {
				RecyclerView.OnScrollListener scrollListener = oldManager.scrollListener;
				if (scrollListener != null) {
					scrolledView.removeOnScrollListener(scrollListener);
				}
			}
			oldManager.scrollListener = null;
			DragDropManager.ItemTracker tracker = oldManager.tracker;
			if (tracker != null) {
				tracker.items.clear();
				tracker.active = false;
				oldManager.tracker = null;
			}
			oldManager.wrapperAdapter = null;
			oldManager.recyclerView = null;
			oldManager.dragTarget = null;
		}
		touchHelper = null;
		dragManager = null;

		// prepare drag'n'drop related stuff
		touchHelper = new TouchActionGuard();
		touchHelper.guardScrolling = true;
		if (!touchHelper.enabled) {
			touchHelper.enabled = true;
		}
		dragManager = new DragDropManager();
		dragManager.dragOnTouch = false;
		dragManager.dragOnLongPress = true;
		wrappedAdapter = adapter;

		// Adapters without stable ids are rejected, and a null adapter throws
		// NullPointerException. Either way the previous guard and manager are already released.
		if (!adapter.hasStableIds()) {
			throw new IllegalArgumentException("The passed adapter does not support stable IDs");
		}
		if (dragManager.wrapperAdapter != null) {
			throw new IllegalStateException("already have a wrapped adapter");
		}
		// The view gets the wrapper; the caller's adapter stays reachable through
		// getWrappedAdapter().
		super.setAdapter(dragManager.wrapperAdapter = new DraggableWrapperAdapter<>(dragManager, adapter));

		// attach the touch guard to this view
		TouchActionGuard guard = touchHelper;
		RecyclerView.OnItemTouchListener guardListener = guard.touchListener;
		// A released guard has its listener nulled and cannot be attached again.
		if (guardListener == null) {
			throw new IllegalStateException("Accessing released object");
		}
		// A guard serves only one RecyclerView.
		if (guard.recyclerView != null) {
			throw new IllegalStateException("RecyclerView instance has already been set");
		}
		guard.recyclerView = this;
		addOnItemTouchListener(guardListener);
		guard.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		// attach the drag manager to this view
		DragDropManager manager = dragManager;
		if (manager.itemTouchListener == null) {
			throw new IllegalStateException("Accessing released object");
		}
		if (manager.recyclerView != null) {
			throw new IllegalStateException("RecyclerView instance has already been set");
		}
		manager.recyclerView = this;
		addOnScrollListener(manager.scrollListener);
		manager.recyclerView.addOnItemTouchListener(manager.itemTouchListener);
		manager.density = manager.recyclerView.getResources().getDisplayMetrics().density;
		// Scroll slop is 1.5 times touch slop, rounded: a slop of 8 px gives 12.
		manager.scrollTouchSlop = (int) ((manager.touchSlop = ViewConfiguration.get(manager.recyclerView.getContext()).getScaledTouchSlop()) * 1.5F + 0.5F);
		// Created after recyclerView is set, and removed again on the next setAdapter.
		manager.handler = new DragDropManager.ManagerHandler(manager);
		// Orientation 0 gets horizontal edges and 1 gets vertical edges. Any other value leaves no
		// decorator.
		int orientation = RecyclerViewUtils.getOrientation(manager.recyclerView);
		if (orientation != 0) {
			if (orientation == 1) {
				manager.decorator = new VerticalEdgeDecorator(manager.recyclerView);
			}
		} else {
			manager.decorator = new HorizontalEdgeDecorator(manager.recyclerView);
		}
		EdgeDecorator decorator = manager.decorator;
		// The attached flag keeps edges from being created or the decoration added twice.
		if (decorator != null && !decorator.attached) {
			decorator.firstEdge = decorator.createEdge(0);
			decorator.secondEdge = decorator.createEdge(1);
			decorator.recyclerView.addItemDecoration(decorator);
			decorator.attached = true;
		}
	}

	/**
	 * Base for adapters passed to setAdapter; they must also report stable ids.
	 */
	public static abstract class DragAndDropAdapter<VH extends DragViewHolder>
			extends RecyclerView.Adapter<VH>
			implements DraggableAdapter<VH> {
	}

	/**
	 * position holds whatever setDragState last received; it does not track the adapter position.
	 */
	public static class DragViewHolder extends RecyclerView.ViewHolder implements DraggableHolder {
		public int position;
		public DragViewHolder(View itemView) {
			super(itemView);
		}

		@Override
		public int getDragState() {
			return position;
		}

		@Override
		public void setDragState(int field) {
			this.position = field;
		}
	}
}
