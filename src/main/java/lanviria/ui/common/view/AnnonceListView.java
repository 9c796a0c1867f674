/*
 * Extends the generic list view for Annonce items with two navigation actions: details and login.
 */
package lanviria.ui.common.view;

import lanviria.core.view.Action;
import lanviria.models.core.Annonce;

public interface AnnonceListView extends ListView<Annonce> {

    @Action void navigateToDetails(Annonce annonce);

    @Action void navigateToLogin(Runnable redirect);

}
