package lanviria.ui.common.presenter;

import lanviria.core.Mvp;

/**
 * Presenter for one row bound to an item of type T; onClick takes no argument, so it must already
 * hold its item.
 */
public interface ListItemPresenter<T, V extends Mvp.View> extends Mvp.Presenter<V> {
    void onClick();
}
