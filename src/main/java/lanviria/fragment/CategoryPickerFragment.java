/*
 * Lets the user drill down a tree of categories for one country, then reports the chosen leaf, or
 * the deepest category reached, to a listener. The country code arrives in the argument Bundle,
 * and the root categories load from CategoryRepository once the activity exists. Each tap either
 * descends into a category's children or finishes. mPath is the shared state: it holds the
 * categories entered so far, root first, and row taps, the back key, the validate menu item and
 * the categories header widget all read or rewrite it. Results go to the parent fragment, or else
 * to the host activity, whichever implements CategoryPickedListener.
 */
package lanviria.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayDeque;
import java.util.List;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.app.BaseFragment;
import lanviria.database.CategoryRepository;
import lanviria.databinding.FragmentCategoryPickerBinding;
import lanviria.databinding.ListitemPickCategoryBinding;
import lanviria.fragment.animated.AnimatedFragment;
import lanviria.fragment.animated.AnimatedFragmentDelegate;
import lanviria.fragment.animated.Callback;
import com.neovisionaries.i18n.CountryCode;
import lanviria.models.core.Category;
import lanviria.recyclerview.adapter.BindingArrayRecyclerAdapter;
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory;
import lanviria.recyclerview.viewholder.BindViewHolder;
import lanviria.ui.common.usecase.GetCategoriesUsecase;
import lanviria.util.OnBackPressedListener;
import lanviria.util.ToastUtils;
import lanviria.view.animation.Interpolators;
import lanviria.widget.BetterImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryPickerFragment extends BaseFragment implements AnimatedFragment, OnBackPressedListener {

    /**
     * Set from the argument Bundle under "countrycode"; read by load and by the
     * unsupported-country toast.
     */
    CountryCode mCountryCode;
    @Inject CategoryRepository mCategoryManager;

    @BindView(android.R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.loading) View mLoadingView;

    @BindView(androidx.appcompat.R.id.image) BetterImageView mImage;

    @BindInt(R.integer.longAnimTime) protected int longAnim;
    @BindInt(R.integer.mediumAnimTime) protected int mediumAnim;
    @BindInt(R.integer.shortAnimTime) protected int shortAnim;

    /**
     * Categories descended into, root first; the last entry is the parent whose children are
     * listed, and an empty deque means the root list is shown.
     */
    ArrayDeque<Category> mPath = new ArrayDeque<>();
    private AnimatedFragmentDelegate mAnimatedDelegate;
    private BindingArrayRecyclerAdapter<Category> mAdapter;
    FragmentCategoryPickerBinding mBinding;

    @Override
    protected void inject() {
        App.get(getContext()).component().inject(this);
    }

    public static CategoryPickerFragment newInstance(CountryCode cc) {
        CategoryPickerFragment selfiePickerFragment = new CategoryPickerFragment();
        Bundle args = new Bundle();
        // This is the key the bundle adapter requires, so a fragment created without this method
        // fails when its arguments are bound.
        args.putSerializable("countrycode", cc);
        selfiePickerFragment.setArguments(args);
        return selfiePickerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated with the container's context, so container must be non-null here.
        mBinding = FragmentCategoryPickerBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        mAnimatedDelegate = new AnimatedFragmentDelegate(this);
        return mBinding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_validate) {
            onValidate();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnimatedDelegate.onViewCreated(view, savedInstanceState);

        CategoryViewHolderProvider provider = new CategoryViewHolderProvider();
        mRecyclerView.setAdapter(mAdapter = new CategoryAdater(provider));
        mRecyclerView.setItemAnimator(ItemAnimatorFactory.slidein());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu is inflated before loading starts, and animateFragmentEnter later looks up its
        // validate item by id.
        mBinding.toolbar.inflateMenu(R.menu.menu_validate);
        mBinding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        load(mCountryCode);
    }

    @Override
    public void animateFragmentEnter(View contentView) {
        View menuItem = mBinding.toolbar.findViewById(R.id.menu_validate);
        // The item view may not exist yet, in which case the scale-in is skipped.
        if(menuItem != null) {
            menuItem.setScaleX(0);
            menuItem.setScaleY(0);
            // Scales the item from 0 to 1 after one short delay, overshooting slightly.
            ViewCompat.animate(menuItem).scaleX(1).scaleY(1).setStartDelay(shortAnim).setDuration(shortAnim).setInterpolator(Interpolators.OVERSHOOT).start();
        }
    }

    @Override
    public void animateExit(Callback callback) {
        // There is no exit animation; the callback is told at once.
        callback.onAnimationEnd(this);
    }

    protected void setLoading(boolean loading) {
        mLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    protected void onValidate() {
        // With nothing entered, the listener gets no category and no path. Otherwise the deepest
        // entered category is the pick: for mPath [A, B] the listener gets B with [A, B], and
        // finish does not append B a second time.
        if(mPath.size() == 0) {
            finish(null, null);
        } else {
            finish(mPath.getLast(), Lists.newArrayList(mPath.iterator()));
        }
    }

    private void onCategoryClicked(Category category) {
        // A null or empty child list makes the category a leaf. Tapping leaf C with mPath [A]
        // reports C with [A, C] and resets mPath. A branch is instead pushed onto mPath,
        // highlighted in the header widget, shown by its image, and its children are listed.
        List<Category> children = category.children();
        if(children == null || children.size() == 0) {
            finish(category, Lists.newArrayList(mPath.iterator()));
            mPath.clear();
        } else {
            mPath.add(category);
            mBinding.categories.setSelection(category);
            setImage(category.image().url());
            setCategories(children);
        }
    }

    private void finish(Category category, List<Category> path) {
        final CategoryPickedListener listener;
        // The parent fragment takes priority over the activity; if neither implements the
        // interface, the pick is dropped.
        if(getParentFragment() instanceof CategoryPickedListener) listener = (CategoryPickedListener)getParentFragment();
        else if(getActivity() instanceof CategoryPickedListener) listener = (CategoryPickedListener)getActivity();
        else listener = null;
        if(listener != null) {
            // Appends the category unless it already ends the path, so the path from onValidate,
            // whose last element is the category, is not doubled. A null category or path is
            // passed through unchanged.
            if(category != null && path != null && (path.isEmpty() || !path.get(path.size() - 1).equals(category)))
                path.add(category);
            listener.onCategoryPicked(category, path);
        }
    }

    private void load(final CountryCode cc) {
        setLoading(true);
        // take(1) uses only the first list the repository emits; the query runs on the io
        // scheduler and the result reaches load(List) on the main thread.
        addSubscription(mCategoryManager
                .get(cc)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::load));
    }

    private void load(List<Category> categories) {
        setLoading(false);
        // An empty root list means the country has no categories: a toast names the country and
        // the picker finishes with nothing picked.
        if(categories.size() == 0) {
            ToastUtils.quickToast(getContext(),
                    getString(R.string.toast_country_not_supported, mCountryCode.toLocale().getDisplayCountry()));
            finish(null, null);
        } else {
            // A fresh root list resets the path and the image before listing the roots and filling
            // the header widget.
            mPath.clear();
            setImage(null);
            setCategories(categories);
            mBinding.categories.setCategories(categories);
            mBinding.categories.setListener(category -> {
                if (category != null) {
                    // The children are listed at once, while the path to the selected category is
                    // computed on io and replaces mPath later on the main thread; the subscription
                    // ends when the view is destroyed.
                    Observable.from(GetCategoriesUsecase.get(categories, category.key()))
                            .compose(CategoryPickerFragment.this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .toList()
                            .subscribe(path -> {
                                CategoryPickerFragment.this.mPath.clear();
                                CategoryPickerFragment.this.mPath.addAll(path);
                            });
                    CategoryPickerFragment.this.setCategories(category.children());
                } else {
                    // A null selection returns to the root list.
                    CategoryPickerFragment.this.mPath.clear();
                    CategoryPickerFragment.this.setCategories(categories);
                }
            });
        }
    }

    protected void setImage(final String url) {
        // The image view may be unbound. The check is repeated in the end action because the fade
        // can finish after the view is gone.
        if(mImage == null) return;
        // Fades the image out, swaps in the new URI (null clears it), then fades back in to 0.1
        // alpha, so the image stays a faint backdrop.
        ViewCompat
                .animate(mImage)
                .alpha(0)
                .setDuration(shortAnim)
                .withEndAction(()-> {
                    if(mImage == null) return;
                    mImage.setImageURI(url);
                    ViewCompat
                            .animate(mImage)
                            .alpha(0.1f)
                            .withEndAction(null)
                            .setDuration(shortAnim)
                            .start();
                }).start();
    }

    private void setCategories(List<Category> categories) {
        // Clearing before adding replaces the list instead of appending to it.
        mAdapter.clear();
        mAdapter.addAll(categories);
    }

    @Override
    public boolean onBackPressed() {
        // With nothing entered, the host handles the back key.
        if(mPath.isEmpty()) return false;

        // Pops one level. mPath [A] goes back to the root, which is reloaded from the repository
        // for mCountryCode with the header selection cleared. mPath [A, B] becomes [A], which
        // lists A's children with A's image.
        mPath.removeLast();
        if(mPath.size() == 0) {
            load(mCountryCode);
            mBinding.categories.setSelection((Category)null);
        } else {
            Category category = mPath.peekLast();
            mBinding.categories.setSelection(category);
            setImage(category.image().url());
            setCategories(mPath.peekLast().children());
        }
        return true;
    }

    @Override
    protected String getFragmentName() {
        return "CategoryPickerFragment";
    }

    private class CategoryAdater extends BindingArrayRecyclerAdapter<Category> {

        public CategoryAdater(CategoryViewHolderProvider viewHolderProvider) {
            super(viewHolderProvider);
            // Stable ids let the item animator match rows across list replacements.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // The id is the category's hashCode widened to long, so equal categories get the same
            // id.
            return getItem(position).hashCode();
        }
    }

    protected class CategoryViewHolder extends BindViewHolder<Category> {

        private ListitemPickCategoryBinding mBinding;
        /**
         * Set by bind and read by onClick, so a click reports whichever category the holder
         * currently shows.
         */
        private Category category;

        public CategoryViewHolder(ListitemPickCategoryBinding binding) {
            super(binding.getRoot());
            // Binding wires the R.id.content click to onClick.
            ButterKnife.bind(this, binding.getRoot());
            mBinding = binding;
        }

        @OnClick(R.id.content)
        protected void onClick(View v) {
            onCategoryClicked(category);
        }

        @Override
        public void bind(Category data) {
            this.category = data;
            mBinding.title.setText(data.title());
            mBinding.image.setImageURI(data.image().url(), data.image().color());
        }
    }

    private class CategoryViewHolderProvider implements BindingArrayRecyclerAdapter.ViewHolderProvider<Category> {

        @Override
        public BindViewHolder<Category> onCreateViewHolder(ViewGroup parent, int viewType) {
            ListitemPickCategoryBinding binding =
                    ListitemPickCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CategoryViewHolder(binding);
        }

        @Override
        public int getItemViewType(int position, Category category) {
            // There is one row layout, so a single view type.
            return 0;
        }
    }

    public interface CategoryPickedListener {
        /**
         * category is null when nothing was picked, and path is then null as well.
         */
        void onCategoryPicked(Category category, List<Category> path);
    }
}
