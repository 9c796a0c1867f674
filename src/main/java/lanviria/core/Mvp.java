package lanviria.core;

import lanviria.core.persistence.Bundle;

/**
 * The view and presenter contracts of the older screens.
 */
@Deprecated
public interface Mvp {

    interface View {
    }

    /**
     * Lives longer than its view: created once, attached to each new view and detached from it,
     * and destroyed at the end.
     *
     * @param <V> type of the {@link View} this presenter drives
     */
    interface Presenter<V extends View> {

        void onCreate(Bundle savedState);

        void onViewAttached(V view);

        void onViewDetached();

        void onDestroy();

        void onSaveState(Bundle outState);
    }
}
