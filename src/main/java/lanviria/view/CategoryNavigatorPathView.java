/*
 * Shows the chosen category path as a horizontal breadcrumb of text views, one for each row of the
 * base adapter, headed by a root label taken from resources. Tapping a crumb reselects its
 * category, which trims the path to it and scrolls to the end, and then the listener is told. Only
 * the last crumb is activated, and every crumb after the first gets a leading drawable.
 */
package lanviria.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mypopsy.android.R;

import lanviria.models.core.Category;
import lanviria.recyclerview.adapter.BindingArrayRecyclerAdapter;
import lanviria.recyclerview.viewholder.BindViewHolder;

public class CategoryNavigatorPathView extends CategoryNavigatorView {


    public CategoryNavigatorPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BindingArrayRecyclerAdapter.ViewHolderProvider<Category> onCreateViewHolderProvider() {
        return new PathViewProvider();
    }

    @Override
    protected RecyclerView.LayoutManager onCreateLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected String getRootCategoryString() {
        return getContext().getString(R.string.label_categories);
    }

    @Override
    public void setSelection(Category category) {
        // Scrolling happens after every call, even when the base method returns early because the
        // selection is unchanged.
        super.setSelection(category);
        scrollToEnd();
    }

    private class PathViewProvider implements BindingArrayRecyclerAdapter.ViewHolderProvider<Category> {

        @Override
        public BindViewHolder<Category> onCreateViewHolder(ViewGroup parent, int width) {
            final TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_category_path, parent, false);
            textView.getLayoutParams().width = width;
            return new PathViewHolder(textView);
        }

        @Override
        public int getItemViewType(int position, Category category) {
            // The view type doubles as the row width: full width for a lone root row once
            // measured, WRAP_CONTENT otherwise.
            if (mCategoryAdapter.getItemCount() == 1 && position == 0 && getWidth() > 0)
                return getWidth();
            else
                return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private class PathViewHolder extends BindViewHolder<Category> implements View.OnClickListener {

        private TextView mPathTextView;

        PathViewHolder(TextView itemView) {
            super(itemView);
            mPathTextView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(Category category) {
            mPathTextView.setText(category.title());
            final Drawable drawable = getAdapterPosition() != 0
                    ? ContextCompat.getDrawable(getContext(), R.drawable.spinner_background_category_deactivated) : null;
            mPathTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

            final boolean activate = getAdapterPosition() == mCategoryAdapter.getItemCount() - 1;
            mPathTextView.setActivated(activate);
        }

        @Override
        public void onClick(View v) {

            // With an empty path only the root row exists. With a non-empty path, clicking root
            // clears the path back to the root alone.
            if (!mPath.isEmpty()) {
                setSelection(mCategoryAdapter.getItem(getAdapterPosition()));
                notifyListener();
            }
        }
    }
}
