/*
 * Recycler view that adds long-press drag and drop. Each setAdapter call discards the previous
 * drag manager and touch guard, wraps the caller's adapter through a new drag manager and attaches
 * both helpers to this view. The caller's unwrapped adapter stays reachable through
 * getWrappedAdapter, while the view itself holds the wrapper.
 */
package lanviria.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;

import app.widget.SpacedRecyclerView;

public class DragAndDropRecyclerView extends SpacedRecyclerView {
	public RecyclerViewDragDropManager dragManager;
	public RecyclerViewTouchActionGuardManager touchHelper;
	public RecyclerView.Adapter wrappedAdapter;

	public DragAndDropRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclerView.Adapter getWrappedAdapter() {
		return wrappedAdapter;
	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		// release the previous touch guard and drag manager
		if (touchHelper != null) {
			touchHelper.release();
		}
		if (dragManager != null) {
			dragManager.release();
		}
		touchHelper = null;
		dragManager = null;

		// prepare drag'n'drop related stuff
		touchHelper = new RecyclerViewTouchActionGuardManager();
		// The guard intercepts vertical scrolling while an item animation runs, and drags start
		// only on long press, not on touch.
		touchHelper.setInterceptVerticalScrollingWhileAnimationRunning(true);
		touchHelper.setEnabled(true);
		dragManager = new RecyclerViewDragDropManager();
		dragManager.setInitiateOnTouch(false);
		dragManager.setInitiateOnLongPress(true);
		wrappedAdapter = adapter;

		// Both helpers are attached only after the wrapper is installed on this view.
		super.setAdapter(dragManager.createWrappedAdapter(adapter));

		touchHelper.attachRecyclerView(this);
		dragManager.attachRecyclerView(this);
	}

	/**
	 * Adapters used here must extend RecyclerView.Adapter and implement DraggableItemAdapter, with
	 * holders based on DragViewHolder.
	 */
	public static abstract class DragAndDropAdapter<VH extends DragViewHolder>
			extends RecyclerView.Adapter<VH>
			implements DraggableItemAdapter<VH> {
	}

	public static class DragViewHolder extends RecyclerView.ViewHolder implements DraggableItemViewHolder {
		/**
		 * Holds the last drag-state flags value, the same one getDragStateFlags returns, rather
		 * than an adapter position.
		 */
		public int position;
		public DragViewHolder(View itemView) {
			super(itemView);
		}

		public final DraggableItemState dragState = new DraggableItemState();

		@Override
		public int getDragStateFlags() {
			return position;
		}

		@Override
		public void setDragStateFlags(int field) {
			this.position = field;
			dragState.setFlags(field);
		}

		@Override
		public DraggableItemState getDragState() {
			return dragState;
		}
	}
}
