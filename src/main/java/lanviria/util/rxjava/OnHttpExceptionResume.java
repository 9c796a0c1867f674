/*
 * Transformer that replaces an HTTP error with a fallback observable when a predicate on the
 * exception matches, and passes every other error on unchanged. ALL, CLIENT and SERVER are ready
 * predicates, and only() builds one that matches listed status codes.
 */
package lanviria.util.rxjava;

import java.util.Arrays;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class OnHttpExceptionResume<T> implements Observable.Transformer<T, T> {

    public static final Func1<HttpException, Boolean> ALL = e -> true;
    /**
     * CLIENT matches 400 through 499, so 404 qualifies; SERVER matches 500 and above, so 503
     * qualifies.
     */
    public static final Func1<HttpException, Boolean> CLIENT = e -> e.code() >= 400 && e.code() < 500;
    public static final Func1<HttpException, Boolean> SERVER = e -> e.code() >= 500;

    public static <T> Observable.Transformer<T, T> only(Func1<HttpException, ? extends Observable<? extends T>> resumeFunction, Integer... code) {
        // only(resume, 401, 403) matches just those two codes; with no codes the list is empty,
        // nothing matches and every error passes through.
        final List<Integer> codes = Arrays.asList(code);
        return new OnHttpExceptionResume<T>(resumeFunction, e -> codes.contains(e.code()));
    }

    private final Func1<HttpException, ? extends Observable<? extends T>> resumeFunction;
    private final Func1<HttpException, Boolean> filter;

    private OnHttpExceptionResume(Func1<HttpException, ? extends Observable<? extends T>> resumeFunction, Func1<HttpException, Boolean> filter) {
        this.resumeFunction = resumeFunction;
        this.filter = filter;
    }

    @Override
    public Observable<T> call(Observable<T> self) {
        return self.onErrorResumeNext(e -> {
            if (!(e instanceof HttpException)) {
                // Errors that are not HttpException are emitted again unchanged.
                return Observable.error(e);
            }

            final HttpException he = (HttpException) e;
            if (!filter.call(he)) {
                // An HTTP error the filter rejects is passed downstream unchanged.
                return Observable.error(he);
            }

            // The fallback's items continue the stream in place of the failed source.
            return resumeFunction.call(he);
        });
    }

}
