/*
 * Turns three kinds of view events into lookups whose results go back to the LocationPickerView:
 * map moves, search text and locate requests. Each public method pushes into its own serialized
 * subject. The constructor routes each subject through switchMap, so only the newest request's
 * result reaches the view, and then observes on viewScheduler. Dependencies are injected before
 * the pipelines are built, and each subscription is registered with add().
 */
package lanviria.ui.common;

import java.util.ArrayList;
import java.util.List;

import lanviria.app.App;
import lanviria.location.Address;
import lanviria.location.GeoCoder;
import lanviria.models.core.Location;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.sell.GetPositionUsecase;
import lanviria.util.rxjava.AddressReducer;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class LocationPickerPresenter extends BasePresenter<LocationPickerView> {

    GeoCoder       geoCoder;
    GetPositionUsecase positionUsecase;

    private final SerializedSubject<Location, Location> locationAddressSubject;
    private final SerializedSubject<String, String>     searchSuggestionsSubject;
    private final SerializedSubject<Void, Void>        positionSubject;

    public LocationPickerPresenter() {
        super(LocationPickerView.class);
        injectDependencies();
        // Serialized subjects let the public event methods be called from any thread without
        // breaking the observable contract.
        locationAddressSubject = PublishSubject.<Location>create().toSerialized();
        searchSuggestionsSubject = PublishSubject.<String>create().toSerialized();
        positionSubject = PublishSubject.<Void>create().toSerialized();

        // addressObservable folds its results into one Address, so setAddresses always gets a
        // one-element list. switchMap drops a slow older lookup when the map moves again.
        add(locationAddressSubject.asObservable()
                .switchMap(l -> addressObservable(l).toList())
                .observeOn(viewScheduler)
                .subscribe(view::setAddresses));

        add(searchSuggestionsSubject.asObservable()
                .switchMap(this::addressSugestionObservable)
                .observeOn(viewScheduler)
                .subscribe(view::setSearchSuggestions));

        // Each locate request restarts positionUsecase.get(), and any position from an earlier
        // request that has not arrived yet is discarded.
        add(positionSubject
                .switchMap(position -> positionUsecase.get())
                .asObservable()
                .observeOn(viewScheduler)
                .subscribe(view::setcurrentPosition));
    }

    public void onMapLocationChanged(Location location) {
        locationAddressSubject.onNext(location);
    }

    public void onSearchTextChanged(String newText) {
        searchSuggestionsSubject.onNext(newText);
    }

    public void onLocateRequest() {
        // A Void subject has no real payload, so null is the trigger value.
        positionSubject.onNext(null);
    }

    private Observable<Address> addressObservable(Location location) {
        // Up to 10 reverse-geocode results are fetched on the io scheduler and retried on network
        // errors. Any remaining error becomes an empty stream. An empty stream is replaced by an
        // Address that holds only the raw coordinates. reduce then merges every result into one
        // builder through AddressReducer.
        return geoCoder.get(location.latitude(), location.longitude(), 10)
                .subscribeOn(Schedulers.io())
                .compose(retryOnNetworkException())
                .onErrorResumeNext(Observable.empty())
                .defaultIfEmpty(Address.builder().location(location.latitude(), location.longitude()).build())
                .reduce(Address.builder(), AddressReducer.INSTANCE)
                .map(Address.Builder::build);

    }

    private Observable<List<Address>> addressSugestionObservable(String keyWords) {
        // The error is swallowed inside the switchMap inner stream, so a failed search gives the
        // view an empty list and later search text still gets processed.
        return geoCoder.get(keyWords, 10)
                .subscribeOn(Schedulers.io())
                .compose(retryOnNetworkException())
                .onErrorResumeNext(Observable.empty())
                .toList()
                .defaultIfEmpty(new ArrayList<>());
    }

    private void injectDependencies() {
        // Runs before the constructor wires the subjects; the lambdas read geoCoder and
        // positionUsecase when events arrive.
        App.get(App.getContext()).component().inject(this);
    }
}
