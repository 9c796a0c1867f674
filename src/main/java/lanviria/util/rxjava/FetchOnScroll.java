/*
 * Builds a paged stream in which the first page is loaded at once and each further page is loaded
 * when the last visible position comes within threshold of the total count loaded so far. Every
 * page that leaves the transformer is fed back into a serialized subject, whose shared stream
 * supplies both the running count and the next page to load. Loading stops when a page's next is
 * null, which completes the subject.
 */
package lanviria.util.rxjava;

import lanviria.backend.RxResults;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public final class FetchOnScroll {

    public static <T> Builder<T> create(Observable<Integer> lastVisiblePosition, Observable<RxResults<T>> first, int threshold) {
        return new Builder<>(lastVisiblePosition, first, threshold);
    }

    static public class Builder<T> {

        private final Observable<Integer> latestVisibleItem;
        private final Observable<RxResults<T>> first;
        private final int threshold;

        private Builder(Observable<Integer> latestVisibleItem, Observable<RxResults<T>> first, int threshold) {
            this.latestVisibleItem = latestVisibleItem;
            this.first = first;
            this.threshold = threshold;
        }

        public Observable<RxResults<T>> compose(Observable.Transformer<RxResults<T>, RxResults<T>> transformer) {

            // The subject is serialized so that pages fed back from doOnNext and the completion
            // call do not interleave across threads.
            final SerializedSubject<RxResults<T>, RxResults<T>> serialized = PublishSubject.<RxResults<T>>create().toSerialized();

            // share() gives the count chain and the next-page chain one subscription to the
            // subject, so both see each page once.
            final Observable<RxResults<T>> shared = serialized.asObservable().share();
            // emits once the last visible item gets within threshold of the total loaded count
            final Observable<Boolean> nextObserver = Observable.combineLatest(
                    shared.map(RxResults::count).scan((count, combined) -> count + combined),
                    this.latestVisibleItem,
                    (count, latest) -> latest < (count - threshold) ? null : count)
                    .filter(count -> count != null)
                    .distinctUntilChanged()
                    .map(r -> true);

            // zip pairs the n-th trigger with the n-th page's next; with threshold 5 and a first
            // page of 20, a visible position of 14 gives 14 < 15 and is filtered out, while 15
            // emits count 20 and loads page two. distinctUntilChanged lets each count trigger a
            // load only once.
            return Observable.zip(nextObserver, shared.map(r -> r.next), (zip, next) -> next)
                    .doOnNext(next -> {
                        // A null next means there are no more pages; completing the subject ends
                        // the shared stream and with it the zip.
                        if (next == null) {
                            serialized.onCompleted();
                        }
                    })
                    .filter(next -> next != null)
                    .startWith(this.first)
                    .concatMap(next -> next.compose(transformer))
                    .doOnNext(serialized::onNext);
        }
        
    }

    private FetchOnScroll() {
    }

}
