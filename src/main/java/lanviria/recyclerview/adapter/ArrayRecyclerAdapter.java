package lanviria.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, changed as with an ArrayAdapter: each change
 * notifies the RecyclerView unless setNotifyOnChange(false) was called, which lets a batch of
 * changes end with one notifyDataSetChanged.
 *
 * @param <T>  the item type
 * @param <VH> the view holder type
 */
public abstract class ArrayRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mItems = new ArrayList<>();
    private boolean mNotifyOnChange = true;

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void add(T item) {
        mItems.add(item);
        if (mNotifyOnChange) notifyItemInserted(mItems.size() - 1);
    }

    public void addAll(Collection<? extends T> items) {
        int start = mItems.size();
        mItems.addAll(items);
        if (mNotifyOnChange) notifyItemRangeInserted(start, items.size());
    }

    public void remove(T item) {
        int position = mItems.indexOf(item);
        if (position < 0) return;
        mItems.remove(position);
        if (mNotifyOnChange) notifyItemRemoved(position);
    }

    public void clear() {
        mItems.clear();
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }
}
