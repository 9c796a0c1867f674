/*
 * Event carrying the SearchQuery that was run, set once at construction.
 */
package lanviria.bus;

import lanviria.backend.SearchQuery;

public class OnSearch implements Event {
    public final SearchQuery query;

    OnSearch(SearchQuery query) {
        this.query = query;
    }
}
