/*
 * Callbacks the update presenter drives: a loading flag, closing after a successful update, and
 * error display.
 */
package lanviria.ui.user;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;

interface UserUpdateView extends Mvp.View {

    @State
    void setLoading(boolean loading);

    @Action
    void terminate();

    @Action
    void showError(Throwable e);
}
