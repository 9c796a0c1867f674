/*
 * Serves category lists for a country and the default locale. It reads the stored CategoryDBO
 * first and falls back to ApiService when that row is missing or not marked SYNCED. Any stored row
 * is emitted first; a fetched result is then written back through RuntimeCategoryDao as SYNCED and
 * emitted on the main scheduler. distinctUntilChanged drops a repeat of an identical list.
 * setDirty sets the status column of every stored row to UPDATED, and the country comes from
 * CachedLocation's legacy code.
 */
package lanviria.database;

import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import com.neovisionaries.i18n.CountryCode;
import lanviria.location.CachedLocation;
import lanviria.models.core.Category;
import lanviria.models.core.CategoryInfo;
import lanviria.util.BackOff;
import lanviria.util.ExceptionUtils;
import lanviria.util.ExponentialBackOff;
import lanviria.util.rxjava.MainScheduler;
import lanviria.util.rxjava.RetryWithBackOff;
import lanviria.util.rxjava.RetryWithDelay;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class CategoryRepositoryImpl implements CategoryRepository {
    private static final BackOff NETWORK_BACKOFF = ExponentialBackOff.builder()
        .initialInterval(1, TimeUnit.SECONDS)
        .multiplier(1)
        .retries(10)
        .build();

    /**
     * Retry schedule for the category API call, with a 10-second initial interval, a multiplier of
     * 2, retries set to -1 and intervals capped at one hour. How these values are applied is up to
     * ExponentialBackOff and RetryWithBackOff.
     */
    private static final BackOff EXPONENTIAL_BACKOFF = ExponentialBackOff.builder()
        .initialInterval(10, TimeUnit.SECONDS)
        .multiplier(2)
        .retries(-1)
        .maxInterval(1, TimeUnit.HOURS)
        .build();

    final RuntimeCategoryDao mDao;
    private final ApiService mApi;
    private final ErrorReporter mErrorReporter;
    /**
     * Scheduler on which API-sourced rows are delivered; a cached row is emitted on the
     * subscribing thread instead.
     */
    private MainScheduler mMainScheduler;
    private final CachedLocation cachedLocation;

    CategoryRepositoryImpl(RuntimeCategoryDao dao, ApiService api, ErrorReporter errorReporter, MainScheduler mainScheduler, CachedLocation cachedLocation) {
        this.mDao = dao;
        this.mApi = api;
        this.mErrorReporter = errorReporter;
        this.mMainScheduler = mainScheduler;
        this.cachedLocation = cachedLocation;
    }

    @Override
    @Deprecated
    public Observable<List<Category>> get(CountryCode defaultCountryCode) {
        // Prefers the legacy country code cached by CachedLocation and uses the caller's code only
        // when that is null.
        final CountryCode legacyCountryCode = cachedLocation.getLegacyCountryCode();
        return getCategories((legacyCountryCode != null) ? legacyCountryCode : defaultCountryCode);
    }

    @Override
    public Observable<List<Category>> get() {
        // Passes the legacy code as is, so a null code reaches both the DB key and the API request
        // unchanged.
        return getCategories(cachedLocation.getLegacyCountryCode());
    }

    private Observable<List<Category>> getCategories(final CountryCode countryCode) {
        // Read once when the chain is built, so every subscription to the returned observable uses
        // this locale for the DB key, the API request and the stored row.
        final Locale lang = Locale.getDefault();
        return query(countryCode, lang)
            .flatMap(new Func1<CategoryDBO, Observable<CategoryDBO>>() {
                @Override
                public Observable<CategoryDBO> call(final CategoryDBO dbo) {
                    // A stored SYNCED row ends the lookup: only it is emitted and no network call
                    // is made. A null row (nothing stored) or a row with any other status takes
                    // the fetch path below.
                    if (dbo != null && dbo.sync() == DBO.Status.SYNCED) {
                        return Observable.just(dbo);
                    }

                    // Built here but subscribed only when concatWith reaches it, which is after
                    // the cached row, if any, has been emitted.
                    final Observable<CategoryDBO> api = mApi.categories(countryCode, lang)
                        .subscribeOn(Schedulers.io())
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Sits upstream of the retry transformer, so API errors reach it
                                // before retry handling; the error itself still flows on after
                                // reporting.
                                reportSilently(throwable);
                            }
                        })
                        .compose(RetryWithBackOff.<CategoryInfo>create(EXPONENTIAL_BACKOFF))
                        .map(new Func1<CategoryInfo, CategoryDBO>() {
                            @Override
                            public CategoryDBO call(CategoryInfo categories) {
                                // Wraps the fetched list in a new row keyed by the same country
                                // and locale and marks it SYNCED, so a later lookup can skip the
                                // network.
                                return new CategoryDBO(countryCode, lang, categories.categories()).sync(DBO.Status.SYNCED);
                            }
                        })
                        .flatMap(
                            new Func1<CategoryDBO, Observable<CategoryDBO>>() {
                                @Override
                                public Observable<CategoryDBO> call(final CategoryDBO dbo) {
                                    // defer runs the write at subscription time, which lets
                                    // retryWhen with RetryWithDelay(3, 300 ms) re-run
                                    // createOrUpdate if it throws. The row is emitted only after
                                    // the write returns.
                                    return Observable.defer(new Func0<Observable<CategoryDBO>>() {
                                        @Override
                                        public Observable<CategoryDBO> call() {
                                            mDao.createOrUpdate(dbo);
                                            return Observable.just(dbo);
                                        }
                                    }).retryWhen(new RetryWithDelay(3, 300, TimeUnit.MILLISECONDS));
                                }
                            })
                        .observeOn(mMainScheduler);

                    // Emits the stale row first when one exists, with the filter dropping the null
                    // from an empty lookup, then the fetched row. A caller may therefore see two
                    // lists.
                    return Observable
                        .just(dbo)
                        .filter(new Func1<CategoryDBO, Boolean>() {
                            @Override
                            public Boolean call(CategoryDBO dbo) {
                                return dbo != null;
                            }
                        })
                        .concatWith(api);
                }
            })
            .map(new Func1<CategoryInfo, List<Category>>() {
                @Override
                public List<Category> call(CategoryInfo categoryInfo) {
                    // Stored and fetched rows both arrive here, because CategoryDBO is accepted as
                    // a CategoryInfo; each is reduced to its category list.
                    return categoryInfo.categories();
                }
            })
            .filter(new Func1<List<Category>, Boolean>() {
                @Override
                public Boolean call(List<Category> categories) {
                    // Drops null lists. distinctUntilChanged then suppresses a fetched list that
                    // equals the cached one just emitted, compared with List.equals.
                    return categories != null;
                }
            })
            .distinctUntilChanged();
    }

    @Override
    public void setDirty() {
        try {
            // No where clause is set, so every stored category row, across all countries and
            // locales, gets UPDATED in its status column.
            final UpdateBuilder<CategoryDBO, Long> update = mDao.updateBuilder();
            update.updateColumnValue("status", DBO.Status.UPDATED);
            update.update();
        } catch (SQLException e) {
            // SQL failures reach the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }


    private Observable<CategoryDBO> query(final CountryCode countryCode, Locale lang) {
        // defer performs the read at subscription time on the subscribing thread, not when
        // getCategories is called.
        return Observable.defer(new Func0<Observable<CategoryDBO>>() {
            @Override
            public Observable<CategoryDBO> call() {
                // queryForId yields null when no row has this id; RxJava 1 lets just emit that
                // null, and the flatMap in getCategories handles it.
                return Observable.just(mDao.queryForId(CategoryDBO.idOf(countryCode, lang)));
            }
        });
    }

    private void reportSilently(Throwable e) {
        // Network exceptions, as judged by ExceptionUtils, are not forwarded; any other throwable
        // goes to the ErrorReporter.
        if (!ExceptionUtils.isNetworkException(e)) {
            mErrorReporter.handleSilentException(e);
        }
    }
}
