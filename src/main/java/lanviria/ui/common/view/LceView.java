/*
 * Base view with one stateful setter reporting content as visible, loading, failed or empty.
 */
package lanviria.ui.common.view;

import lanviria.core.Mvp;
import lanviria.core.view.State;

public interface LceView extends Mvp.View {

    enum Status {
        VISIBLE,
        LOADING,
        ERROR,
        EMPTY
    }

    @State
    void setContentStatus(Status status);
}
