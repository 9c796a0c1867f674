/*
 * Adapts a lanviria Cursor to a RecyclerView: item count, stable ids and binding all read from the
 * current cursor, which is moved to the requested row before each read. The constructor and
 * swapCursor keep mCursor, mDataValid and mRowIdColumn in step, and changeCursor additionally
 * closes the replaced cursor. Subclasses implement the cursor-based onBindViewHolder, which
 * receives the shared cursor already positioned on the row.
 */
package lanviria.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lanviria.database.Cursor;

/**
 * RecyclerView adapter that is backed by a {@link Cursor}.
 *
 * @param <T>  the item type
 * @param <VH> the {@link androidx.recyclerview.widget.RecyclerView.ViewHolder} type
 */
@Deprecated
public abstract class CursorRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor<T> mCursor;
    /**
     * Index of the "_id" column, looked up once whenever a non-null cursor is installed rather
     * than on each getItemId call.
     */
    private int mRowIdColumn;
    private boolean mDataValid;

    public CursorRecyclerViewAdapter() {
        this(null);
    }

    public CursorRecyclerViewAdapter(final Cursor<T> cursor) {
        mCursor = cursor;
        // Ids come from the _id column through getItemId, so RecyclerView can match rows across
        // notifyDataSetChanged.
        setHasStableIds(true);
        if (mCursor != null) {
            mRowIdColumn = getColumnIndexOrThrow("_id");
            mDataValid = true;
        }
    }

    @Override
    public int getItemCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.count();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // No valid cursor, or a failed move, yields -1, the value RecyclerView uses for "no id".
        if (mDataValid && mCursor != null && mCursor.moveTo(position)) {
            return getLong(mRowIdColumn);
        } else {
            return -1;
        }
    }


    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        onBindViewHolder(holder, getItem(position));
    }

    public abstract void onBindViewHolder(final VH holder, final Cursor<T> cursor);

    public void changeCursor(Cursor<T> cursor) {
        final Cursor<T> old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    public Cursor<T> getItem(int position) {
        if (mDataValid && mCursor != null) {
            if (mCursor.moveTo(position)) {
                // Returns the shared cursor itself, so a later move changes what the caller reads.
                return mCursor;
            } else {
                throw new IllegalStateException("couldn't move cursor to position " + position);
            }
        } else {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
    }

    public Cursor<T> swapCursor(Cursor<T> newCursor) {
        if (newCursor == mCursor) {
            // Same instance: nothing changes and null is returned, so changeCursor does not close
            // the cursor still in use.
            return null;
        }
        Cursor<T> oldCursor = mCursor;
        mCursor = newCursor;
        if (mCursor != null) {
            mRowIdColumn = getColumnIndexOrThrow("_id");
            mDataValid = true;
            notifyDataSetChanged();
        } else {
            mRowIdColumn = -1;
            mDataValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    private int getColumnIndexOrThrow(final String name) {
        return mCursor.columns().find(name);
    }

    private long getLong(final int index) {
        return mCursor.columns().getLong(index);
    }
}
