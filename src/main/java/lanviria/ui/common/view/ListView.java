/*
 * LCE view that takes a whole list as state, plus an action to refresh it.
 */
package lanviria.ui.common.view;

import java.util.List;

import lanviria.core.view.Action;
import lanviria.core.view.State;

public interface ListView<T> extends LceView {

    @State
    void setList(List<T> list);

    @Action
    void notifyDataSetChanged();
}
