package lanviria.recyclerview.adapter;

import android.view.ViewGroup;

import lanviria.recyclerview.viewholder.BindViewHolder;

/**
 * An {@link ArrayRecyclerAdapter} that uses {@link BindViewHolder}s by moving the logic of creating
 * the view holders in {@link ViewHolderProvider} and binding them with the {@link BindViewHolder#bind(Object)}.
 * Thus, binding logic is moved into the {@link BindViewHolder}.
 *
 * @param <T> the entity type
 */
public class BindingArrayRecyclerAdapter<T> extends ArrayRecyclerAdapter<T, BindViewHolder<T>> {

    private final ViewHolderProvider<T> mViewHolderProvider;

    public BindingArrayRecyclerAdapter(final ViewHolderProvider<T> viewHolderProvider) {
        mViewHolderProvider = viewHolderProvider;
    }

    @Override
    public BindViewHolder<T> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return mViewHolderProvider.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder<T> holder, final int position) {
        // The holder being bound was created for the view type that getItemViewType returned for
        // this same item.
        holder.bind(getItem(position));
    }

    @Override
    public int getItemViewType(final int position) {
        // The provider sees both the position and the item, so the view type can depend on item
        // content.
        return mViewHolderProvider.getItemViewType(position, getItem(position));
    }

    /**
     * Each view type returned by getItemViewType must be one that onCreateViewHolder can build.
     */
    public interface ViewHolderProvider<T> {

        int getItemViewType(final int position, final T item);

        BindViewHolder<T> onCreateViewHolder(final ViewGroup parent, final int viewType);

    }

}
