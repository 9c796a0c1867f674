/*
 * Ties a presenter held by a PresenterLoader to a host component's lifecycle. onActivityCreated
 * finds or creates the loader under a fixed id. It takes the presenter from a loader that already
 * exists, or restores saved state into a new one, and reports each newly seen presenter through
 * Callback.onBindPresenter. onViewCreated has to run before onResume, which hands the proxied view
 * to the presenter, and onPause detaches it. onSaveInstanceState writes the presenter's state
 * under the key that onCreateLoader reads back.
 */
package lanviria.core.persistence;

import android.app.Activity;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import lanviria.core.Mvp;
import lanviria.core.proxy.DistinctUntilChangedInvocationHandler;

/**
 * A delegate class that provides features from {@link PresenterLoader} to custom components (e.g.
 *Android {@link View} components).
 *
 * @deprecated
 */
@Deprecated
public class PresenterLoaderDelegate<P extends Mvp.Presenter<V>, V extends Mvp.View> {

    private final LoaderManager loaderManager;
    private final PresenterLoader.Factory<P> factory;
    private final Callback<P> callback;
    /**
     * Set from an existing loader or from onLoadFinished, and cleared by onLoaderReset; onResume
     * and onPause call it directly.
     */
    private P presenter;
    private V view;

    public PresenterLoaderDelegate(
            LoaderManager loaderManager, PresenterLoader.Factory<P> factory, Callback<P> callback) {
        this.loaderManager = loaderManager;
        this.factory = factory;
        this.callback = callback;
    }

    public void onViewCreated(V view) {
        // The presenter receives a proxy that drops repeated State calls with unchanged arguments,
        // instead of the raw view.
        this.view = DistinctUntilChangedInvocationHandler.wrap(view);
    }

    public void onActivityCreated(final Activity activity, final android.os.Bundle savedInstanceState) {
        // if restoring: attach the existing presenter (if any) to the view
        Loader _loader = loaderManager.getLoader(11850837);
        // A loader that survived a configuration change already holds its presenter, so it is
        // bound here before initLoader. onLoadFinished later sees the same instance and does not
        // bind it again.
        if (_loader != null) {
            // @formatter:off
            @SuppressWarnings("unchecked")
            PresenterLoader<P> loader = (PresenterLoader<P>) _loader;
            // @formatter:on
            this.presenter = loader.presenter;

            if (presenter != null)
                this.callback.onBindPresenter(presenter);
        }

        // initLoader calls onCreateLoader only when no loader exists under this id; otherwise it
        // reuses the existing loader and its presenter.
        loaderManager.initLoader(11850837, null, new LoaderManager.LoaderCallbacks<P>() {
            @Override
            public Loader<P> onCreateLoader(int id, android.os.Bundle args) {
                Bundle restoreBundle = null;
                if (savedInstanceState != null) {
                    // savedInstanceState is read only when the loader is first created; this
                    // nested bundle is the one written by onSaveInstanceState.
                    android.os.Bundle savedState = savedInstanceState.getBundle("mvp.state.presenter");
                    if (savedState != null) {
                        restoreBundle = AndroidBundle.wrap(savedState);
                    }
                }
                return new PresenterLoader<>(activity, restoreBundle, factory);
            }

            @Override
            public void onLoadFinished(Loader<P> loader, P data) {
                // The identity check prevents binding the same presenter twice when the loader
                // redelivers it on each start.
                if (PresenterLoaderDelegate.this.presenter != data) {
                    PresenterLoaderDelegate.this.presenter = data;
                    callback.onBindPresenter(data);
                }
            }

            @Override
            public void onLoaderReset(Loader<P> loader) {
                PresenterLoaderDelegate.this.presenter = null;
            }
        });
    }

    public void onResume() {
        // the process connects the view to the presenter when the UI is actually displayed to the user
        presenter.onViewAttached(this.view);
    }

    public void onPause() {
        presenter.onViewDetached();
    }

    public void onSaveInstanceState(android.os.Bundle outState) {
        // Nothing is written when no presenter is bound, so the next onCreateLoader gets a null
        // restore bundle.
        if (presenter != null) {
            android.os.Bundle state = new android.os.Bundle();
            Bundle bundle = AndroidBundle.wrap(state);
            presenter.onSaveState(bundle);
            outState.putBundle("mvp.state.presenter", state);
        }
    }

    public interface Callback<P extends Mvp.Presenter> {

        void onBindPresenter(P presenter);

    }

}
