/*
 * Keeps a SearchQuery in the fragment arguments under "query" and builds a SimpleSearchPresenter
 * from it.
 */
package lanviria.ui.search;

import android.os.Bundle;

import lanviria.backend.SearchQuery;
import lanviria.ui.common.view.AnnonceListView;

/**
 * Fragment reacting to and filtering its content depending on a {@link SearchQuery}
 */
public abstract class SimpleSearchFragment
        extends AbstractSearchFragment<AnnonceListView, SimpleSearchPresenter> {

    protected static Bundle getArguments(final SearchQuery query) {
        final Bundle bundle = new Bundle();
        // Must match the key read back in onCreatePresenter.
        bundle.putSerializable("query", query);
        return bundle;
    }

    @Override
    public SimpleSearchPresenter onCreatePresenter() {
        // Requires that the arguments were built by getArguments(query).
        return new SimpleSearchPresenter((SearchQuery) getArguments().getSerializable("query"));
    }
}
