/*
 * Runs paged listing searches for a SearchFragment. Queries from the initial stream and from
 * append are merged, and switchMap drops the previous query's fetches as soon as a new query
 * arrives. For each query, one fetch starts at the adapter's current item count, and
 * FetchOnScrollHelper drives further fetches through the same function, each on the io scheduler.
 * Lists and errors reach the main thread as plain objects, and the subscriber hands each one to
 * onResult or onError until the fragment's view is destroyed.
 */
package lanviria.search;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import lanviria.backend.SearchQuery;
import lanviria.fragment.SearchFragment;
import lanviria.ui.listing.ListingInfoProvider;
import lanviria.usecases.SearchListingsUsecase;
import lanviria.util.FetchOnScrollHelper;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SearchController {

    private final SearchFragment fragment;
    private final PublishSubject<SearchQuery> searchQuerySubject = PublishSubject.create();
    private final SearchListingsUsecase searchListingsUsecase;

    public SearchController(final SearchFragment fragment, final Observable<SearchQuery> initialQuery, SearchListingsUsecase searchListingsUsecase) {
        this.fragment = fragment;
        this.searchListingsUsecase = searchListingsUsecase;

       // PublishSubject keeps no history, so only queries appended while this subscription is live
       // are searched; once DESTROY_VIEW ends the chain, append has no effect.
       fragment.addSubscription(Observable.merge(
                initialQuery,
                searchQuerySubject.asObservable()
        )
               .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
               .switchMap( query -> this.observableSwitcher(query))
               .observeOn(AndroidSchedulers.mainThread() )
               .subscribe(o -> {
                   // Errors arrive here as items, not as onError, because observableSwitcher turns
                   // them into values, so one failed fetch does not end the outer stream and later
                   // queries still run.
                   if (o instanceof Throwable)
                       fragment.onError((Throwable) o);
                   else
                       fragment.onResult((List<ListingInfoProvider>) o);
               })
       );
    }


    public void append(SearchQuery query) {
        // Emits on the caller's thread; switchMap then drops the fetches still running for the
        // previous query.
        searchQuerySubject.onNext( query );
    }

    private Observable observableSwitcher(SearchQuery query) {
        Func1<Integer, Observable> func = (Func1<Integer,Observable>) integer -> {
            return(listingsObservable(query, integer).subscribeOn(Schedulers.io()));
        };

        // startWith runs the first fetch without waiting for the helper. onErrorResumeNext swaps a
        // failure for one Throwable item and completes this query's stream, so no more fetches run
        // for it until a new query arrives.
        Observable listings = FetchOnScrollHelper.create( fragment.getRecyclerView() , func, 50)
                .startWith( func.call(fragment.mAdapter.getItemCount()) )
                .cast(Object.class)
                .onErrorResumeNext(Observable::just);

        return listings;
    }

    private Observable<List<ListingInfoProvider>> listingsObservable(SearchQuery query, Integer integer) {
            return( 
            Observable.create(emitter -> {
                    try {
                        emitter.onNext(
                            searchListingsUsecase.get( query, integer, 100 )
                            .toList()
                            .blockingGet()
                        );
                        emitter.onCompleted();
                    } catch (Exception err) {
                        err.printStackTrace();
                        emitter.onError(err);
                    }
            }, Emitter.BackpressureMode.BUFFER) );
      }
}
