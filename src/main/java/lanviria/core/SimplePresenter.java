package lanviria.core;

import lanviria.core.persistence.Bundle;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter that talks to its view directly, such as one row of a list. The subscriptions it
 * adds end when it is destroyed.
 *
 * @param <V> type of the {@link Mvp.View} this presenter is connected to
 */
@Deprecated
public abstract class SimplePresenter<V extends Mvp.View> implements Mvp.Presenter<V> {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    protected V view;

    protected void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onCreate(Bundle savedState) {
    }

    @Override
    public void onViewAttached(V view) {
        this.view = view;
    }

    @Override
    public void onViewDetached() {
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
    }

    @Override
    public void onSaveState(Bundle outState) {
    }
}
