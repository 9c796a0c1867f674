/*
 * View contract for the favorites screen: a cursor view of FavorisDBO rows plus a refresh
 * indicator marked @State, and an Item contract for each row.
 */
package lanviria.ui.favorites;

import lanviria.core.view.State;
import lanviria.database.FavorisDBO;
import lanviria.ui.common.view.AnnonceView;
import lanviria.ui.common.view.CursorView;

interface FavoritesView extends CursorView<FavorisDBO> {

    @State
    void showRefreshIndicator(boolean shown);

    interface Item extends AnnonceView {

        void navigateToDetails(FavorisDBO favoris);
    }
}
