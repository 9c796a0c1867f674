package lanviria.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter showing the list last handed to swap.
 *
 * @param <T>  the item type
 * @param <VH> the view holder type
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> mItems = new ArrayList<>();

    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Shows data in place of the current list; null shows nothing.
     */
    public void swap(List<T> data) {
        mItems = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }
}
