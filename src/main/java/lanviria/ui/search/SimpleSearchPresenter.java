/*
 * Presenter for one fixed query: the constructor stores the query and injects dependencies, and
 * onCreate issues the query once.
 */
package lanviria.ui.search;

import lanviria.app.App;
import lanviria.backend.SearchQuery;
import lanviria.core.persistence.Bundle;
import lanviria.ui.common.view.AnnonceListView;

public class SimpleSearchPresenter extends AbstractSearchPresenter<AnnonceListView> {

    private final SearchQuery query;

    public SimpleSearchPresenter(final SearchQuery query) {
        super(AnnonceListView.class);
        this.query = query;
        App.get(App.getContext())
                .component()
                .inject(this);
    }

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Runs after super so that the query subscription already exists to receive this query.
        search(query);
    }

}
