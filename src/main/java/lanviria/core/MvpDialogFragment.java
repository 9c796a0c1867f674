package lanviria.core;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;

import lanviria.core.persistence.PresenterLoader;
import lanviria.core.persistence.PresenterLoaderDelegate;

/**
 * A dialog fragment that is its own view V: its presenter P is kept by a loader across
 * configuration changes, attached while the fragment is resumed, and its state saved with the
 * fragment's.
 */
@Deprecated
public abstract class MvpDialogFragment<V extends Mvp.View, P extends Mvp.Presenter<V>> extends DialogFragment
        implements PresenterLoader.Factory<P>, PresenterLoaderDelegate.Callback<P> {

    protected P presenter;
    private PresenterLoaderDelegate<P, V> delegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new PresenterLoaderDelegate<>(LoaderManager.getInstance(this), this, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.onViewCreated((V) this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(getActivity(), savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        delegate.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public final void onBindPresenter(P presenter) {
        this.presenter = presenter;
        onPresenterAttached(presenter);
    }

    /**
     * Hook for subclasses, run when a presenter, new or kept from before, is bound.
     */
    protected void onPresenterAttached(P presenter) {
    }
}
