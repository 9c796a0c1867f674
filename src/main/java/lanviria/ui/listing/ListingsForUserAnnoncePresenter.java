/*
 * Search presenter built from a search query and one annonce key: the query goes to the superclass
 * and the key is kept in a field. Its result transformer is exactly the one the superclass
 * composer supplies.
 */
package lanviria.ui.listing;

import lanviria.backend.RxResults;
import lanviria.backend.SearchQuery;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.ui.search.SimpleSearchPresenter;

import rx.Observable;

class ListingsForUserAnnoncePresenter extends SimpleSearchPresenter {

    /**
     * Key handed in by the listing fragment under "exclusion"; it may be whatever that argument
     * held.
     */
    private final Key<Annonce> exclusion;

    ListingsForUserAnnoncePresenter(SearchQuery query, Key<Annonce> exclusion) {
        super(query);
        this.exclusion = exclusion;
    }

    @Override
    protected Observable.Transformer<RxResults<Annonce>, RxResults<Annonce>> composer() {
        return super.composer(); //TODO implements exclusion
    }
}
