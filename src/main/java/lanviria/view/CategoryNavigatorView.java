/*
 * Abstract base for recycler views that browse a category tree. setCategories wraps the list under
 * a synthetic root, indexes every category by key and by parent, and shows the root as the only
 * row. mPath holds the chosen categories from the top level down. The adapter holds the root
 * followed by each path category that has children, so row i lists the choices for level i.
 * Subclasses supply the layout manager and row views, must call setCategories before setSelection,
 * and call notifyListener after user changes.
 */
package lanviria.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;
import com.mypopsy.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanviria.models.Key;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.recyclerview.adapter.BindingArrayRecyclerAdapter;
import lanviria.widget.BetterRecyclerView;

public abstract class CategoryNavigatorView extends BetterRecyclerView {

    protected static final String TAG = CategoryNavigatorFilterView.class.getSimpleName();
    /**
     * Shared marker: setEnabled compares by identity, so only a null input disables the view,
     * while an empty list from the caller still enables it.
     */
    private static final List<Category> EMPTY = new ArrayList<>();

    /**
     * The placeholder shown first in each spinner; it is never added to mCategoryAdapter.
     */
    protected final Category everything = new DummyCategory() {
        @Override
        public String title() {
            return getContext().getString(R.string.hint_all_categories);
        }
    };

    protected Adapter mCategoryAdapter;
    protected List<Category> mPath = new ArrayList<>();
    protected OnCategorySelectedListener mListener;
    /**
     * Maps a child's key to its parent; the root has no entry. A category whose key repeats an
     * earlier one overwrites it.
     */
    protected Map<Key<Category>, Category> mParents = new HashMap<>();
    protected Map<Key<Category>, Category> mKeys = new HashMap<>();
    protected RootCategory mRoot;

    public CategoryNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    protected void init(AttributeSet attrs, int defStyleAttr) {
        setLayoutManager(onCreateLayoutManager());

        mCategoryAdapter = new Adapter(onCreateViewHolderProvider());
        setAdapter(mCategoryAdapter);
    }

    protected abstract BindingArrayRecyclerAdapter.ViewHolderProvider<Category> onCreateViewHolderProvider();

    protected abstract RecyclerView.LayoutManager onCreateLayoutManager();

    public void setListener(OnCategorySelectedListener listener) {
        mListener = listener;
    }

    public void setCategories(final List<Category> categories) {
        if (mRoot != null) {
            // A list equal to the current root's children keeps the path and rows as they are. A
            // null input turned into EMPTY also stops here when the current root has no children.
            if (mRoot.children().equals(categories))
                return;
        }

        if (categories == null) {
            setCategories(EMPTY);
            return;
        }

        mParents.clear();
        mPath.clear();
        mKeys.clear();

        // Populate dummy top category
        mRoot = new RootCategory(getRootCategoryString(), categories);
        // The index must be rebuilt before any setSelection, which walks mParents and looks up
        // mKeys.
        parse(mRoot);
        mCategoryAdapter.clear();
        mCategoryAdapter.add(mRoot);
        setEnabled(categories != EMPTY);
    }

    protected String getRootCategoryString() {
        return getString(R.string.hint_all_categories);
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Walks the tree depth first. Because the root never gets a parent entry, the upward walk in
     * setSelection stops there.
     */
    private void parse(Category category) {
        mKeys.put(category.key(), category);
        List<Category> categories = category.children();
        if (categories != null) {
            for (final Category ll : categories) {
                mParents.put(ll.key(), category);
                parse(ll);
            }
        }
    }

    /**
     * Reports the deepest chosen category, or null when nothing below the root is chosen.
     */
    protected void notifyListener() {
        if (mListener == null)
            return;
        if (mPath.size() == 0)
            mListener.onCategorySelected(null);
        else
            mListener.onCategorySelected(mPath.get(mPath.size() - 1));
    }

    protected void scrollToEnd() {
        if (mPath.size() > 1) {
            scrollToPosition(mCategoryAdapter.getItemCount() - 1);
        } else {
            scrollToPosition(0);
        }
    }

    public void setSelection(Key<Category> categoryKey) {
        // A key that is not known gives null, which clears the path.
        setSelection(mKeys.get(categoryKey));
    }

    /**
     * Walks parents upward from the category and inserts at the front, so the path runs from the
     * top down with the root skipped. Rows are then reset to the root plus each path category that
     * has children. Selecting leaf C under B under A gives path [A, B, C] and rows root, A, B. The
     * listener is not called.
     */
    public void setSelection(Category category) {
        if (mRoot == null) {
            throw new IllegalStateException("you must call setCategories() first");
        }
        // Nothing changes for null with an empty path, or for the category that already ends the
        // path.
        if (mPath.isEmpty() && category == null) return;
        if (category != null && !mPath.isEmpty() && category.equals(mPath.get(mPath.size() - 1)))
            return;
        mPath.clear();
        while (category != null) {
            if (!(category instanceof RootCategory))
                mPath.add(0, category);
            category = mParents.get(category.key());
        }
        mCategoryAdapter.removeAfter(0);
        for (final Category i : mPath) {
            List<Category> children = i.children();
            if (children == null || children.isEmpty()) continue;
            mCategoryAdapter.add(i);
        }
    }

    public interface OnCategorySelectedListener {
        void onCategorySelected(Category category);
    }

    /**
     * Stable ids come from key hash codes, so rows whose keys are equal keep their identity across
     * full refreshes.
     */
    protected static class Adapter extends BindingArrayRecyclerAdapter<Category> {


        public Adapter(ViewHolderProvider<Category> provider) {
            super(provider);
            setHasStableIds(true);
        }

        /**
         * Removes from the tail until only rows 0 to position remain, with notifications off, and
         * returns how many rows were removed.
         */
        private int removeAfterQuietly(int position) {
            int count = 0;
            setNotifyOnChange(false);
            while (getItemCount() > position + 1) {
                remove(getItem(getItemCount() - 1));
                count++;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Turns notifications back on and makes one full refresh instead of one for each removal.
         */
        void removeAfter(int position) {
            removeAfterQuietly(position);
            setNotifyOnChange(true);
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).key().hashCode();
        }
    }

    /**
     * A category whose every property is null, used as the base for the placeholder and root.
     */
    protected static class DummyCategory extends Category {

        @Override
        public Key<Category> key() {
            return null;
        }

        @Override
        public String title() {
            return null;
        }

        @Override
        public String description() {
            return null;
        }

        @Override
        public Image image() {
            return null;
        }

        @Override
        public Date created() {
            return null;
        }

        @Override
        public Date modified() {
            return null;
        }

        @Override
        public ImmutableList<Category> children() {
            return null;
        }
    }

    /**
     * A synthetic top node under the fixed key "root". ImmutableList.copyOf takes a snapshot of
     * the caller's list, so later changes to that list are not seen.
     */
    protected static class RootCategory extends DummyCategory {
        private static final Key<Category> ROOT = new Key<>("root");
        private final ImmutableList<Category> categories;
        private final String title;

        RootCategory(String title, List<Category> categories) {
            this.categories = ImmutableList.copyOf(categories);
            this.title = title;
        }

        @Override
        public Key<Category> key() {
            return ROOT;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public ImmutableList<Category> children() {
            return categories;
        }
    }
}
