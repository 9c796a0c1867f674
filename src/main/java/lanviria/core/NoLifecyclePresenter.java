package lanviria.core;

import lanviria.core.persistence.Bundle;
import lanviria.core.proxy.ViewActionInvocationHandler;
import lanviria.core.proxy.ViewStateInvocationHandler;

/**
 * Implementation of {@link Mvp.Presenter} that exposes a proxied {@link #view}; view actions and
 * view state are kept by invocation handlers and handed to the real view when it is attached.
 *
 * @param <V> type of the {@link Mvp.View} this presenter is connected to
 */
@Deprecated
public abstract class NoLifecyclePresenter<V extends Mvp.View> implements Mvp.Presenter<V> {

    /**
     * The Bundle key is prefixed with this class's name so it cannot clash with keys other code
     * saves in the same Bundle.
     */
    private static final String viewState = NoLifecyclePresenter.class.getName() + ".viewState";


    private final ViewActionInvocationHandler<V> viewActionHandler;
    private final ViewStateInvocationHandler<V> viewStateHandler;
    protected final V view;
    private boolean isViewAttached;

    /**
     * Wraps twice: the action handler wraps the bare view type, and the state handler wraps that
     * proxy. A call on view therefore goes through the state handler first and then the action
     * handler.
     */
    public NoLifecyclePresenter(Class<V> viewClass) {
        V view = ViewActionInvocationHandler.wrap(viewClass);
        viewActionHandler = ViewActionInvocationHandler.get(view);
        this.view = ViewStateInvocationHandler.wrap(view);
        viewStateHandler = ViewStateInvocationHandler.get(this.view);
    }

    @Override
    public void onCreate(Bundle savedState) {
        // The saved state is null on a first creation, and then nothing is restored.
        if (savedState != null) {
            viewStateHandler.state(savedState.getSerializable(viewState));
        }
    }

    /**
     * Restores the saved view state before replaying actions, so replayed actions act on a view
     * that already shows its state. The flag is set before the subclass hook, so the hook sees
     * isViewAttached() as true.
     */
    @Override
    public final void onViewAttached(V view) {
        viewStateHandler.restore(view);
        viewActionHandler.onAttach(view);
        isViewAttached = true;
        onViewAttached();
    }

    /**
     * Hook for subclasses, run after state and pending actions have reached the view.
     */
    protected void onViewAttached() {
    }

    @Override
    public void onViewDetached() {
        // After detaching, calls on view are handled by the action handler until a view is
        // attached again.
        viewActionHandler.onDetach();
        isViewAttached = false;
    }

    public boolean isViewAttached() {
        return isViewAttached;
    }

    @Override
    public void onDestroy() {
        viewActionHandler.onDestroy();
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Saves under the same key that onCreate reads.
        outState.put(viewState, viewStateHandler.state());
    }
}
