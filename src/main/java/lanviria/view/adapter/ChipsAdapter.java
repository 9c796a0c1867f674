/*
 * Shows the active filters of a shared SearchQuery as a row of chips, and edits that query when a
 * chip's close icon is tapped. Each change the query reports is pushed into a PublishSubject. A
 * switchMap on that subject resolves the query's category key into a Category, looking it up in
 * CategoryRepository off the main thread only when the key has changed, and then rebuilds the
 * whole item list from the query. Closing a chip resets the matching query field, and destroy()
 * must be called to end the subscription.
 */
package lanviria.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.mypopsy.android.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import lanviria.backend.SearchQuery;
import lanviria.database.CategoryRepository;
import com.neovisionaries.i18n.CountryCode;
import lanviria.location.model.Address;
import lanviria.models.Key;
import lanviria.models.core.Category;
import lanviria.recyclerview.adapter.ArrayRecyclerAdapter;
import lanviria.text.CurrencyFormat;
import lanviria.text.DistanceFormat;
import com.google.common.base.Joiner;
import lanviria.view.ModifiedDateFilterView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ChipsAdapter extends ArrayRecyclerAdapter<ChipsItem, ChipsViewHolder> implements ChipsViewHolder.Callback {

    /**
     * Subscription to the category-resolving pipeline built in the constructor; destroy() releases
     * it.
     */
    private final Subscription subscription;
    private final Context context;
    private SearchQuery query;
    private View.OnClickListener mClickListener;

    /**
     * Words of the query text in chip order: the word at index i belongs to the chip with id 1000
     * + i, which is how onClose finds the word to drop.
     */
    private List<String> mTextsList = new ArrayList<>();
    /**
     * Last resolved Category, reused while the query's category key stays the same; null when the
     * query has no category or the lookup found none.
     */
    private Category category;
    /**
     * Each emission is the query itself; switchMap drops a lookup still in flight as soon as a
     * newer emission arrives.
     */
    private PublishSubject<SearchQuery> subject = PublishSubject.create();
    private LayoutInflater inflater;

    public ChipsAdapter(Context context, CategoryRepository repository, SearchQuery query) {
        this.context = context;
        this.query = query;

        // Ids are stable because build() gives each filter kind a fixed id from 0 to 6 and text
        // words ids from 1000 upward, so the same filter keeps its id across rebuilds.
        setHasStableIds(true);

        query.addObserver((observable, o) -> update());

        subscription = subject.asObservable()
                .switchMap(query1 -> {
                    CountryCode country = query1.country();
                    Key<Category> category = query1.category();
                    // No category key: emit null so the cached category and its chip are cleared.
                    if (category == null) return Observable.just(null);
                    // Without a country the repository cannot be queried, so the cached category
                    // is kept as it is.
                    if (country == null) return Observable.just(this.category);
                    // Looks up only when the key differs from the cached one: the repository's
                    // first emission is flattened into root categories, each tree is searched with
                    // find, and the first match (or null) is delivered on the main thread.
                    if (this.category == null || !category.equals(this.category.key())) {
                        return repository.get(country)
                                .take(1)
                                .flatMap(Observable::from)
                                .map(c -> find(c, category))
                                .filter(c -> c != null)
                                .take(1)
                                .defaultIfEmpty(null)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                    return Observable.just(this.category);
                }).subscribe(cat -> {
                    // Observable.just branches arrive synchronously on the thread that called
                    // update(); repository lookups arrive on the main thread.
                    category = cat;
                    update(query);
                });

        // Pushed only after subscribing, because a PublishSubject gives nothing to later
        // subscribers; this builds the first chip list.
        update();
    }

    public void destroy() {
        subscription.unsubscribe();
    }

    @Override
    @LayoutRes
    public int getItemViewType(int position) {
        return R.layout.layout_chips_closesable;
    }

    @Override
    public ChipsViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new ChipsViewHolder(inflater.inflate(layoutId, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ChipsViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).id;
    }

    private void update() {
        subject.onNext(query);
    }

    private void update(SearchQuery query) {
        // Text chips are numbered from 1000 so their ids never collide with the fixed filter ids 0
        // to 6.
        int id = 1000;
        // The list is rebuilt from scratch on every change and refreshed with a single
        // notifyDataSetChanged at the end.
        setNotifyOnChange(false);
        clear();

        mTextsList.clear();
        final String text = query.text();
        if (!TextUtils.isEmpty(text)) {
            // Splitting on single whitespace characters leaves empty strings between repeated
            // spaces, which the check below skips: "red  bike" gives chips 1000 "red" and 1001
            // "bike".
            final String[] texts = text.split("\\s");
            for (String text1 : texts) {
                if (!TextUtils.isEmpty(text1)) {
                    mTextsList.add(text1);
                    add(new ChipsItem(id++).text(text1)
                            .icon(R.drawable.ic_chips_filters_placeholder)
                            .closable(true));
                }
            }
        }

        if (query.position() != null) {
            add(build(query, 2, true));
        }

        // No radius chip when the radius is 0 or less, or exactly 3000.
        if (query.radius() > 0 && query.radius() != 3000) {
            add(build(query, 3, true));
        }

        if (query.minimumPrice() > 0) {
            add(build(query, 0, true));
        }

        if (query.maximumPrice() > 0) {
            add(build(query, 1, true));
        }

        // Depends on the resolved Category, not on the key, so this chip appears only once a
        // lookup has produced one.
        if (category != null) {
            add(build(query, 4, true));
        }

        if (query.sortBy() != null) {
            // Not closable, so the chip has no close drawable and its close callback cannot fire.
            add(build(query, 5, false));
        }

        if (query.modifiedAfter() != null) {
            add(build(query, 6, true));
        }

        setNotifyOnChange(true);
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void onClick(ChipsViewHolder holder) {
        if (mClickListener != null)
            mClickListener.onClick(holder.itemView);
    }

    @Override
    public void onClose(ChipsViewHolder holder) {
        holder.itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        // The item id chooses the query field to reset; ids 0 to 6 match those given in build().
        switch ((int) holder.getItemId()) {
            case 0:
                // A price of -1 fails the > 0 test in update, so the minimum-price chip disappears
                // while the maximum is kept.
                query.price(-1, query.maximumPrice());
                break;
            case 1:
                query.price(query.minimumPrice(), -1);
                break;
            case 2:
                query.position((Address) null);
                break;
            case 3:
                // Keeps the position but sets the radius to -1, which hides only the radius chip.
                query.position(query.position(), -1);
                break;
            case 4:
                query.category(null);
                break;
            case 5:
                query.sortBy(null);
                break;
            case 6:
                query.modifiedAfter(null);
                break;

            default:
                if (holder.getItemId() >= 1000) {
                    // Example: with text "red bike", closing chip 1001 gives index 1, removes
                    // "bike", and sets the query text to "red"; the size check ignores an index
                    // past the end of the list.
                    int index = (int) holder.getItemId() - 1000;
                    if (index < mTextsList.size()) {
                        mTextsList.remove(index);
                        query.text(Joiner.on(" ").join(mTextsList));
                    }
                }
                break;
        }
    }

    /**
     * The id selects both the label and the icon for the chip.
     */
    private ChipsItem build(SearchQuery query, int id, boolean closesable) {
        return new ChipsItem(id)
                .text(getText(query, id))
                .icon(getIcon(query, id))
                .closable(closesable);
    }

    private CharSequence getText(SearchQuery query, int id) {

        CharSequence text;
        NumberFormat priceFormat;
        switch (id) {
            case 0:
            case 1: {
                // Price uses the currency of the position's country when known; otherwise null is
                // passed to CurrencyFormat.
                int value = (id == 0) ? query.minimumPrice() : query.maximumPrice();
                final Address position = query.position();
                priceFormat = (position == null || position.country() == null) ? null : NumberFormat.getCurrencyInstance(position.country().toLocale());
                return CurrencyFormat.format(value, priceFormat);
            }

            case 2: {
                final Address position = query.position();

                if (position == null) {
                    // Should not happen !
                    return null;
                }

                // A position without coordinates shows its zip code and country, or else only the
                // country name.
                if (!position.hasLocation()) {
                    if (position.zipCode() != null)
                        return position.zipCode() + ", " + position.country();
                    else
                        return position.countryName();
                }

                // Uses the most specific named area; the sub-locality is used only below a 10000
                // radius, so radius 5000 shows it while 20000 falls through to the locality.
                if (position.subLocality() != null && query.radius() < 10000)
                    text = position.subLocality();
                else if (position.locality() != null)
                    text = position.locality();
                else if (position.subAdminArea() != null)
                    text = position.subAdminArea();
                else if (position.adminArea() != null)
                    text = position.adminArea();
                else if (position.countryName() != null)
                    text = position.countryName();
                else text = context.getString(R.string.chips_location_around_me);

                return text;
            }

            case 3: {
                final int radius = query.radius();
                text = context.getString(R.string.chips_location_distance, DistanceFormat.format(radius));
                return text;
            }

            case 4:
                return category == null ? null : category.title();
            case 5: {
                final SearchQuery.Sort sort = query.sortBy();
                if (sort == null) return null;
                switch (sort) {
                    case NEWEST:
                        text = context.getString(R.string.chips_sort_newest);
                        break;
                    case HIGHEST_PRICE:
                        text = context.getString(R.string.chips_sort_highest_price);
                        break; // Price inv
                    case LOWEST_PRICE:
                        text = context.getString(R.string.chips_sort_lowest_price);
                        break; // Price
                    case UPDATED:
                        text = context.getString(R.string.chips_sort_updated);
                        break;
                    case MOST_VIEWED:
                        text = context.getString(R.string.chips_sort_by_views);
                        break;
                    default:
                        text = context.getString(R.string.chips_sort_by_distance);
                        break;
                }
                return text;
            }

            case 6: {
                // WEEK, HALF_MONTH and MONTH share one string, filled with the preset's day count.
                final ModifiedDateFilterView.ModifiedSinceDate date = ModifiedDateFilterView.ModifiedSinceDate.get(query.modifiedAfter());
                switch (date) {
                    case TODAY:
                        text = context.getString(R.string.chips_date_last_day);
                        break;

                    case WEEK:
                    case HALF_MONTH:
                    case MONTH:
                        text = context.getString(R.string.chips_date_last_days, date.days);
                        break;

                    case EVERYTHING:
                        text = context.getString(R.string.listitem_frequency_filter_all_time);
                        break;
                    default:
                        // unknown date ranges fall back to the sort label
                        return getText(query, 5);
                }
                return text;
            }

            default:
                return "TODO";
        }
    }

    private int getIcon(SearchQuery query, int id) {
        switch (id) {
            case 2:
                return R.drawable.ic_chips_filters_location;
            case 3:
                return R.drawable.ic_chips_filters_distance;
            case 4:
                return R.drawable.ic_chips_filters_category;
            case 0:
                return R.drawable.ic_chips_filters_greater_than;
            case 1:
            // The modified-date chip reuses the less-than icon of the maximum price.
            case 6:
                return R.drawable.ic_chips_filters_less_than;
            case 5: {
                final SearchQuery.Sort sort = query.sortBy();
                // A resource id of 0 means no start drawable is shown.
                if (sort == null) return 0;
                return sort.isAscending() ? R.drawable.ic_chips_filters_sort_ascending : R.drawable.ic_chips_filters_sort_descending;
            }
            default:
                return R.drawable.ic_chips_filters_placeholder;
        }
    }

    /**
     * Depth-first, pre-order search: the root is returned if its key matches, otherwise the first
     * match found among its children; a null child list counts as a leaf.
     */
    private static Category find(Category root, Key<Category> key) {
        if (root.key().equals(key)) return root;

        final List<Category> children = root.children();
        if (children != null) {
            for (Category c : children) {
                if ((c = find(c, key)) != null)
                    return c;
            }
        }
        return null;
    }
}
