/*
 * Declares what the listings screen must do. It is a cursor-backed view over AnnonceDBO rows, with
 * actions to navigate, show an uploading message and toggle loading, plus a contract for each row.
 */
package lanviria.ui.listings;

import lanviria.core.view.Action;
import lanviria.database.AnnonceDBO;
import lanviria.ui.common.view.AnnonceView;
import lanviria.ui.common.view.CursorView;

interface ListingsView extends CursorView<AnnonceDBO> {

    @Action
    void navigateToDetails(AnnonceDBO listing);

    @Action
    void navigateToEditor(AnnonceDBO listing);


    @Action
    void showUploadingMessage();


    @Action
    void showLoading(boolean loading);

    interface Item extends AnnonceView{

        /**
         * Sync state a row can show for its listing.
         */
        enum SyncStatus {
            SYNCED,
            ERROR,
            IN_PROGRESS,
            WAIT_FOR_CONNECTIVITY
        }

        void setEditButtonStatus(boolean enabled);

        void setSyncStatus(SyncStatus status);
    }
}
