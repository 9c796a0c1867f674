/*
 * Runs the category step of the sell wizard. Once the position stream yields a country, the
 * fragment loads that country's categories and lays them out as chips. A choice can come from
 * tapping a chip or from the child CategoryPickerFragment, which feeds GetCategoriesUsecase.
 * Either way the choice is highlighted, reported through navigatorListener and the wizard moves
 * on. countryCode, the binding and the subscriptions built in initSubscriptions are shared by
 * these paths, and countryCode stays null until a position with a country arrives.
 */
package lanviria.ui.sell;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import better.widget.BetterTextView;

import butterknife.OnClick;

import com.google.common.base.Optional;
import com.mypopsy.android.R;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

import lanviria.WizardSellActivity;
import lanviria.app.App;
import lanviria.database.CategoryRepository;
import lanviria.databinding.FragmentCategoryBinding;
import lanviria.fragment.CategoryPickerFragment;
import com.neovisionaries.i18n.CountryCode;
import lanviria.models.core.Category;
import lanviria.models.core.Position;
import lanviria.ui.common.usecase.GetCategoriesUsecase;
import lanviria.util.OnBackPressedListener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryFragment extends WizardSellBaseFragment implements CategoryPickerFragment.CategoryPickedListener,
        RestartFragment,
        OnBackPressedListener
{

    /**
     * Receives the country and the picked key in onCategoryPicked. The last element of each array
     * its get() emits is treated as the chosen category.
     */
    @Inject GetCategoriesUsecase categoriesUsecase;

    /**
     * Queried once per country in loadCategories. Only the first list it emits is used.
     */
    @Inject CategoryRepository categoryRepository;

    private FragmentCategoryBinding binding;

    /**
     * Set by the position subscription and handed to the picker and to categoriesUsecase. It is
     * null before the first position with a country arrives.
     */
    private CountryCode countryCode;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Injection must come before onViewCreated, because initSubscriptions reads both injected
        // fields.
        App.get(getContext()).component().inject(this);

        binding = FragmentCategoryBinding.inflate(
                getThemedInflater(R.style.AppTheme_WizardSellActivity_Pink), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Next starts enabled only if the wizard state already holds a category, as when the user
        // returns to this step.
        Category selectedCategory = ((WizardSellActivity) getActivity()).getState().getCategory();
        binding.btnNext.setEnabled(selectedCategory != null);
        // The listener runs on every scroll change and keeps the divider in step with whether more
        // content lies below.
        binding.scrollview.getViewTreeObserver().addOnScrollChangedListener(dividerScrollListener);

        initSubscriptions();
    }

    @Override
    public boolean onBackPressed() {
        boolean handled = false;
        // Back closes the picker when it is on the child back stack. Otherwise false is returned
        // so the activity handles the press.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStackImmediate();
            handled = true;
        }
        return handled;
    }

    @Override
    public void onCategoryPicked(Category category, List<Category> path) {
        // The picker is closed in every case; a null category just closes it.
        getChildFragmentManager().popBackStackImmediate();

        if (category  != null) {
            // The country goes in before the key. The resulting category array reaches the
            // subscription made in initSubscriptions, which highlights it and finishes at once.
            categoriesUsecase.onNext(countryCode);
            categoriesUsecase.onNext(category.key());
        }
    }

    @Override
    public void restart() {
        //unselect all ChipViews
        for (int i = 0; i < binding.containerCategories.getChildCount();i++){
            TextView chipView = (TextView) binding.containerCategories.getChildAt(i);
            chipView.setSelected(false);
            chipView.setActivated(true);
        }
        binding.btnNext.setEnabled(false);
    }

    @OnClick(R.id.btn_next) public void onBtnNextClick(){
        finish();
    }

    @OnClick(R.id.btn_more) public void onBtnMoreClick(){
        // The picker is added under "tag_more_categories", so onBackPressed and onCategoryPicked
        // can pop it again.
        getChildFragmentManager().beginTransaction()
                .replace(binding.container.getId(), CategoryPickerFragment.newInstance(countryCode))
                .addToBackStack("tag_more_categories")
                .commit();
    }

    @OnClick(R.id.btn_try_again) public void onTryAgainClick(View v) {
        // Retry goes through initSubscriptions, so the position is requested again and categories
        // reload when a country arrives.
        initSubscriptions();
    }

    @Override
    NavigatorIndex getPosition() {
        return NavigatorIndex.CATEGORY;
    }

    private void loadCategories(CountryCode countryCode) {
        // Only the first list is taken, and a TimeoutException ends the stream if none comes
        // within 10 seconds. The query runs on the io scheduler and results arrive on the main
        // thread. doOnSubscribe runs on the subscribing thread, which is the main thread here
        // because the position subscription observes on it. Any error, timeout included, hides the
        // spinner and shows the retry view. Registering through add lets clearSubscriptions drop a
        // pending load.
        add(categoryRepository.get(countryCode)
                .timeout(10, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                            showLoading(true);
                            showRetryView(false);
                        })
                .doOnNext(categories -> showLoading(false))
                .subscribe(this::showCategories,
                        throwable -> {
                            showRetryView(true);
                            showLoading(false);
                        }));
    }

    private void initSubscriptions(){
        // Clearing first stops a retry from stacking a second pair of subscriptions.
        clearSubscriptions();

        // Bound to DESTROY_VIEW. Positions without a country are dropped, and each one with a
        // country reloads the chips, so a later country change swaps the list.
        final Subscription positionSubscription = mAppComponent.positionUsecase().get()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(position -> position.country() != null)
                .map(Position::country)
                .subscribe(cc -> {
                    countryCode = cc;
                    binding.btnMore.setEnabled(true);
                    loadCategories(cc);
                });

        // Picker results advance the wizard immediately, whereas chip taps wait 500 ms.
        final Subscription getParentCategorySubscription = categoriesUsecase.get()
                .observeOn(AndroidSchedulers.mainThread())
                .map(categories -> categories[categories.length - 1])
                .doOnNext(this::highlightCategory)
                .doOnNext(this::onCategorySelected)
                .subscribe(ignored -> finish());

        add(positionSubscription, getParentCategorySubscription);
    }

    private void showLoading(boolean visible) {
        binding.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Absent when the wizard state holds no category.
     */
    private Optional<Category> getSelectedCategory(){
        return Optional.fromNullable(((WizardSellActivity)getActivity()).getState().getCategory());
    }

    /**
     * Chips are rebuilt from scratch on every load. After that, the category already stored in the
     * state is highlighted again.
     */
    private void showCategories(List<Category> categories) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        FlowLayout container = binding.containerCategories;
        container.removeAllViews();

        for (Category category : categories) {
            final BetterTextView chipView = (BetterTextView) inflater.inflate(
                    R.layout.layout_sell_wizard_chips,
                    container, false);

            chipView.setText(category.title());
            // Each listener captures its own category from the loop.
            chipView.setOnClickListener(v -> onCategoryChipClick(v, category));
            container.addView(chipView);
        }
        container.setActivated(true);

        if (getSelectedCategory().isPresent())
            highlightCategory(getSelectedCategory().get());
    }

    /**
     * Highlights and reports the tapped category, then advances after a 500 ms delay rather than
     * at once.
     */
    private void onCategoryChipClick(View v, Category category){
        highlightCategory(category);
        onCategorySelected(category);
        finishDelayed();
    }

    private void onCategorySelected(Category category){
        navigatorListener().onCategorySelected(category);
        binding.btnNext.setEnabled(true);
    }

    /**
     * Matching is by title text, not by key, so chips sharing a title highlight together. For
     * example, picking "Shoes" selects and activates the chip reading "Shoes" and clears every
     * other chip.
     */
    private void highlightCategory(Category category) {
        for(int i = 0; i < binding.containerCategories.getChildCount();i++){
            final TextView chipView = (TextView) binding.containerCategories.getChildAt(i);
            final boolean shouldBeHighLighted = category.title().equals(chipView.getText().toString());
            chipView.setSelected(shouldBeHighLighted);
            chipView.setActivated(shouldBeHighLighted);
        }
    }

    private void finish(){
        ((WizardSellActivity)getActivity()).next();
    }

    private void finishDelayed(){
        // The no-argument Handler posts to the current thread's looper. The callback checks
        // getActivity so a fragment that has since detached does not advance the wizard.
        new Handler().postDelayed(
                () -> {
                    if (getActivity() != null)
                        ((WizardSellActivity)getActivity()).next();
                }, 500);
    }

    private void showRetryView(boolean visible) {
        binding.containerRetry.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The divider is visible while content remains below (canScrollVertically(1)) and hidden at
     * the bottom. Visibility is only changed when it differs from the wanted state.
     */
    private final ViewTreeObserver.OnScrollChangedListener dividerScrollListener = () -> {
            View scrollView = binding.scrollview;
            View divider = binding.divider;
            if (scrollView.canScrollVertically(1)) {
                if (divider.getVisibility() == View.INVISIBLE) {
                    divider.setVisibility(View.VISIBLE);
                }
            } else if (divider.getVisibility() == View.VISIBLE) {
                divider.setVisibility(View.INVISIBLE);
            }
    };

}
