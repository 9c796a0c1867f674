package lanviria.core.persistence;

import android.content.Context;

import androidx.loader.content.Loader;

import lanviria.core.Mvp;

/**
 * This loader creates an instance of {@link P} the first time it's started and keeps it around
 * so it can be shared between restarted activities. The loader will automatically destroy the
 * {@link P} instance when no longer used by calling Loader.reset() internally.
 *
 * Upon creation, the loader calls {@link Mvp.Presenter#onCreate(Bundle)} to restore its state if any.
 *
 * @deprecated
 */
@Deprecated
public class PresenterLoader<P extends Mvp.Presenter> extends Loader<P> {

    private final Bundle savedState;
    private final PresenterLoader.Factory<P> factory;
    /**
     * Package-private so the delegate can read a retained presenter before initLoader delivers it.
     */
    P presenter;

    PresenterLoader(Context context, Bundle savedState, Factory<P> factory) {
        super(context);
        this.factory = factory;
        this.savedState = savedState;
    }

    @Override
    protected void onStartLoading() {
        // A presenter kept from an earlier start is redelivered unchanged, so restarted activities
        // share one instance.
        if (presenter != null)
            deliverResult(presenter);
        else
            forceLoad();
    }

    @Override
    protected void onForceLoad() {
        presenter = factory.onCreatePresenter();
        // savedState is null when nothing was saved.
        presenter.onCreate(savedState);
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        // Clearing the field lets a later start create a fresh presenter.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    public interface Factory<P extends Mvp.Presenter> {

        P onCreatePresenter();

    }

}
