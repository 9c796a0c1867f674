/*
 * View contract the review editor presenter drives: close the editor, report an error, and toggle
 * the loading state.
 */
package lanviria.ui.reviews;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;

interface ReviewEditorView extends Mvp.View {

    @Action
    void terminate();

    @Action
    void showError(Throwable e);

    @State
    void setLoading(boolean b);
}
