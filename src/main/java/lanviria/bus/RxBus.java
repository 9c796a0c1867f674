package lanviria.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus as streams: every object posted reaches the streams of its type opened with get.
 */
public class RxBus {

    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event) {
        subject.onNext(event);
    }

    public <T> Observable<T> get(Class<T> type) {
        return subject.ofType(type);
    }
}
