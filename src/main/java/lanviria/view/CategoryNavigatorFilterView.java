/*
 * Shows a horizontal row of spinners, one for each level of the chosen category path, so the user
 * can drill down a category tree. The base class supplies mPath, mCategoryAdapter and
 * notifyListener. Each spinner lists an "everything" entry followed by the children of the
 * category bound to its row, and it selects the path entry at the same position. Choosing an entry
 * cuts the path and the rows back to that row and appends the choice. A new row is added if the
 * choice has children, and then the listener is told. SpinnerProxy drops selection callbacks that
 * repeat the position already known.
 */
package lanviria.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;

import java.util.List;

import lanviria.R;
import lanviria.models.core.Category;
import lanviria.recyclerview.adapter.BindingArrayRecyclerAdapter;
import lanviria.recyclerview.viewholder.BindViewHolder;
import lanviria.view.adapter.SimpleTextAdapter;

public class CategoryNavigatorFilterView extends CategoryNavigatorView {

    private int mItemLayout;
    private int mDropDownLayout;


    public CategoryNavigatorFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(AttributeSet attrs, int defStyleAttr) {
        super.init(attrs, defStyleAttr);

        // Attributes 2 and 1 are read by position from the styleable; the drop-down layout falls
        // back to the item layout, which falls back to the platform spinner drop-down item.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CategoryNavigatorFilterView, defStyleAttr, 0);
        mItemLayout = a.getResourceId(2, android.R.layout.simple_spinner_dropdown_item);
        mDropDownLayout = a.getResourceId(1, mItemLayout);

        a.recycle();
    }

    @Override
    protected BindingArrayRecyclerAdapter.ViewHolderProvider<Category> onCreateViewHolderProvider() {
        return new SpinnerViewProvider();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the view is disabled, touches are reported as not handled, and the two overrides
        // below send every event here, so neither the child spinners nor scrolling receive it.
        return isEnabled() && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isEnabled()) return onTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected RecyclerView.LayoutManager onCreateLayoutManager() {
        final LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Stacking from the end keeps the last, deepest spinner against the end edge when the rows
        // do not fill the width.
        llm.setStackFromEnd(true);
        return llm;
    }

    private class SpinnerViewProvider implements BindingArrayRecyclerAdapter.ViewHolderProvider<Category> {

        @Override
        public BindViewHolder<Category> onCreateViewHolder(ViewGroup parent, int width) {
            final Spinner spinner = (Spinner) LayoutInflater.from(parent.getContext())
                    .inflate(com.mypopsy.android.R.layout.view_category_filter_item, parent, false);
            spinner.getLayoutParams().width = width;
            return new SpinnerHolder(spinner);
        }

        @Override
        public int getItemViewType(int position, Category category) {
            // The view type doubles as the row width: a lone row at position 0 takes this view's
            // whole width once it has been measured, and before layout (width 0) or with several
            // rows it is WRAP_CONTENT.
            if (mCategoryAdapter.getItemCount() == 1 && position == 0 && getWidth() > 0)
                return getWidth();
            else
                return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private class SpinnerHolder extends BindViewHolder<Category> implements View.OnTouchListener, AdapterView.OnItemSelectedListener {

        private final SpinnerProxy mSpinnerProxy;

        private final SimpleTextAdapter<Category> mCategoryTitleAdapter;

        /**
         * Each holder owns its own title adapter and a proxy that filters the spinner's callbacks
         * before they reach onItemSelected.
         */
        SpinnerHolder(Spinner itemView) {
            super(itemView);
            mSpinnerProxy = new SpinnerProxy(itemView);
            mSpinnerProxy.setOnItemSelectedListener(this);

            mCategoryTitleAdapter = new CategoryTitleAdapter(itemView.getContext(), mItemLayout);
            mCategoryTitleAdapter.setDropDownViewResource(mDropDownLayout);
            itemView.setAdapter(mCategoryTitleAdapter);
        }


        @Override
        public void bind(Category category) {
            // The list is rebuilt with notifications off so it changes once: "everything" at index
            // 0, then the bound category's children.
            final ImmutableList<Category> categories = category.children();

            mCategoryTitleAdapter.setNotifyOnChange(false);
            mCategoryTitleAdapter.clear();
            mCategoryTitleAdapter.add(everything);
            if (categories != null)
                mCategoryTitleAdapter.addAll(categories);
            mCategoryTitleAdapter.notifyDataSetChanged();

            final int adapterPosition = getAdapterPosition();
            // mPath.get(i) is the choice made in row i. With path [A, B] and rows root, A, B, row
            // 0 selects A, row 1 selects B and row 2 falls back to index 0.
            final int sel = mPath.size();
            // Only the last row is shown as activated.
            final boolean activate = adapterPosition == mCategoryAdapter.getItemCount() - 1;

            if (adapterPosition >= sel) {
                mSpinnerProxy.setSelection(0);
            } else {
                final Category selected = mPath.get(adapterPosition);
                final int idx = mCategoryTitleAdapter.getPosition(selected);
                mSpinnerProxy.setSelection(idx);
            }

            mSpinnerProxy.setActivated(activate);

        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The path is cut to the levels above this row and the rows after it are dropped
            // before the new choice is applied. For example, row 1 with path [A, B, C] leaves path
            // [A] and rows root, A.
            final int adapterPosition = getAdapterPosition();
            try {
                while (mPath.size() > adapterPosition)
                    mPath.remove(mPath.size() - 1);

                mCategoryAdapter.removeAfter(adapterPosition);

                // Picking "everything" leaves the path ending one level above and makes this row
                // the active last one.
                if (position == 0) {
                    // Category <all>
                    mSpinnerProxy.setActivated(true);
                    return;
                }

                final Category category = mCategoryTitleAdapter.getItem(position);
                final List<Category> subCategories = category.children();
                mPath.add(category);

                // A choice with children gets a new row of its own, so this row stops being the
                // last, active one.
                if (subCategories != null && subCategories.size() > 0) {
                    mSpinnerProxy.setActivated(false);
                    mCategoryAdapter.add(category);

                    // Adding sub-category
                    // We have to delay the scroll to the end
                    // so that the new view could be inflated
                    postDelayed(() -> {
                        final CategoryNavigatorFilterView pathView = CategoryNavigatorFilterView.this;
                        pathView.smoothScrollToPosition(pathView.mCategoryAdapter.getItemCount() - 1);
                    }, 300);
                } else {
                    // For a leaf choice, scrolling by this row's left offset brings the row to the
                    // start edge.
                    postDelayed(this::scrollLeft, 300);
                }
            } finally {
                // In the finally block the listener hears the new path end even after the early
                // return for "everything".
                notifyListener();
            }
        }

        private void scrollLeft() {
            getFilterView().smoothScrollBy(itemView.getLeft(), 0);
        }


        /**
         * On finger up with a non-empty path, this reselects the category bound to this row, which
         * trims the path to it, and every event is consumed.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!mPath.isEmpty()) {
                    setSelection(mCategoryAdapter.getItem(getAdapterPosition()));
                    notifyListener();
                }
            }
            return true;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }


        private CategoryNavigatorFilterView getFilterView() {
            return CategoryNavigatorFilterView.this;
        }

        /**
         * Each item view copies the spinner's activated state, so the closed spinner's shown item
         * can be styled as active.
         */
        class CategoryTitleAdapter extends SimpleTextAdapter<Category> {
            CategoryTitleAdapter(Context context, int resId) {
                super(context, resId);
            }

            @Override
            public CharSequence getText(int position) {
                return getItem(position).title();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                v.setActivated(mSpinnerProxy.isActivated());
                return v;
            }
        }
    }

    /**
     * Remembers the last selection, whether set in code or reported, so that a Spinner callback
     * for the position already known never reaches the holder.
     */
    private static class SpinnerProxy {
        private final Spinner spinner;
        private int selection;

        private SpinnerProxy(Spinner spinner) {
            this.spinner = spinner;
        }

        void setSelection(int position) {
            selection = position;
            // Passing false asks the Spinner not to animate the change.
            spinner.setSelection(selection, false);
        }

        void setOnItemSelectedListener(final AdapterView.OnItemSelectedListener l) {
            if (l == null) {
                spinner.setOnItemSelectedListener(null);
                return;
            }
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == selection) return;
                    // The new position is stored before forwarding, so a repeat callback for it is
                    // dropped.
                    l.onItemSelected(parent, view, selection = position, id);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    l.onNothingSelected(parent);
                    // NO_ID is -1 and matches no position, so the next real selection is always
                    // forwarded.
                    selection = View.NO_ID;
                }
            });
        }

        void setActivated(boolean activate) {
            spinner.setActivated(activate);
        }

        boolean isActivated() {
            return spinner.isActivated();
        }
    }
}
