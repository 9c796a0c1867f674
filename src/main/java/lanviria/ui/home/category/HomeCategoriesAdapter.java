/*
 * Adapts the category list to RecyclerView rows, giving each row its own
 * CategoryListPresenter.Item created through the fragment's presenter. Binding attaches the holder
 * as that presenter's view and presents the category. Recycling detaches the holder, so a reused
 * row is detached before it is bound again.
 */
package lanviria.ui.home.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanviria.models.core.Category;
import lanviria.recyclerview.adapter.ListAdapter;

public class HomeCategoriesAdapter extends ListAdapter<Category, HomeCategoryViewHolder> {

    private CategoryListFragment categoryListFragment;
    private final int layoutRes;

    HomeCategoriesAdapter(CategoryListFragment categoryListFragment, int layoutRes) {
        this.categoryListFragment = categoryListFragment;
        this.layoutRes = layoutRes;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from the category key's hashCode, so a category keeps its id across list
        // updates.
        return getItem(position).key().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout resource as the view type, so onCreateViewHolder can inflate viewType
        // directly.
        return layoutRes;
    }

    @Override
    public HomeCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The fragment's presenter must already exist when the first row is created.
        final CategoryListPresenter.Item itemPresenter = categoryListFragment.presenter.onCreateItemPresenter();
        itemPresenter.onCreate(null);
        return new HomeCategoryViewHolder(view, itemPresenter);
    }

    @Override
    public void onBindViewHolder(HomeCategoryViewHolder holder, int position) {
        holder.presenter.onViewAttached(holder);
        holder.presenter.present(getItem(position));
    }

    @Override
    public void onViewRecycled(HomeCategoryViewHolder holder) {
        holder.presenter.onViewDetached();
    }
}
