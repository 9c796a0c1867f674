package lanviria.ui.common.presenter;

import lanviria.core.Mvp;

/**
 * Presenter for one row bound to an item of type T; onClick takes no argument, so it must already
 * hold the item that present gave it.
 */
public interface ListItemPresenter<T, V extends Mvp.View> extends Mvp.Presenter<V> {
    void present(T item);

    void onClick();
}
