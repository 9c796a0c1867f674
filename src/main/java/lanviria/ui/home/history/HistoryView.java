/*
 * Contract for the history screen. It receives cursors over history rows and navigates to a
 * listing's details or to login. Each row view is an annonce view that also takes a loading,
 * visible, error or empty status.
 */
package lanviria.ui.home.history;

import lanviria.core.view.Action;
import lanviria.database.HistoryRepository;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.ui.common.view.AnnonceView;
import lanviria.ui.common.view.CursorView;
import lanviria.ui.common.view.LceView;

interface HistoryView extends CursorView<HistoryRepository.HistoryDBO> {

    @Action
    void navigateToDetails(Key<Annonce> annonce);

    @Action
    void navigateToLogin();

    interface Item extends AnnonceView, LceView {
    }
}
