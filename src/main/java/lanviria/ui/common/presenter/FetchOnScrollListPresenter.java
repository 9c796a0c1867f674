/*
 * Loads pages of items as the user scrolls. Subclasses pass a source to next; the subscription
 * made in onCreate wraps it in FetchOnScroll, driven by the latest visible position and threshold,
 * applies composer, and delivers results on viewScheduler to onData, which appends them or shows
 * EMPTY. next must be called after onCreate, because the PublishSubject drops anything sent before
 * that subscription exists.
 */
package lanviria.ui.common.presenter;

import java.io.Serializable;

import lanviria.backend.RxResults;
import lanviria.core.persistence.Bundle;
import lanviria.ui.common.view.LceView;
import lanviria.ui.common.view.ListView;
import lanviria.util.rxjava.FetchOnScroll;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * A presenter that displays a list of items.
 *
 * <p>It also loads more content when reaching the end of the list.
 * @param <T> The type of items
 */
public abstract class FetchOnScrollListPresenter<T extends Serializable, V extends ListView<T>>extends AbstractListPresenter<T, V> {

    private final Subject<Observable<RxResults<T>>, Observable<RxResults<T>>> subject = PublishSubject.<Observable<RxResults<T>>>create().toSerialized();

    public FetchOnScrollListPresenter(Class<V> tag) {
        super(tag);
    }

    @Override
    public void onCreate(Bundle extra) {
        super.onCreate(extra);
        // switchMap unsubscribes from the previous source when next is called again, so its later
        // pages stop arriving; the items already in the list are not cleared here.
        add(subject
                .switchMap(observable ->
                    FetchOnScroll.<T>create(latestVisiblePosition(), observable, threshold())
                            .compose(composer()))
                .observeOn(viewScheduler)
                .subscribe(
                        this::onData,
                        this::onError));
    }

    protected abstract Observable.Transformer<RxResults<T>, RxResults<T>> composer();

    protected final void next(Observable<RxResults<T>> observable) {
        subject.onNext(observable);
    }

    protected abstract int threshold();

    /**
     * Only sets the ERROR status, without the logging done by BasePresenter.onError(String,
     * Throwable).
     */
    public void onError(Throwable throwable) {
        view.setContentStatus(LceView.Status.ERROR);
    }

    protected void onData(RxResults<T> results) {
        // An empty page shows EMPTY only when nothing has been loaded yet; after, say, 20 items
        // have loaded, a final empty page leaves them visible.
        if (results.count() == 0) {
            if (getItemCount() == 0) {
                view.setContentStatus(LceView.Status.EMPTY);
            }
        } else {
            addAll(results.results);
        }
    }
}
