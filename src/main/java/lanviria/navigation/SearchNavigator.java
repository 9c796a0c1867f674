package lanviria.navigation;

import lanviria.backend.SearchQuery;

/**
 * The navigator which navigates to a search panel
 */
public interface SearchNavigator {

  /**
   * Show a search panel given the search parameters
   *
   * @param query The search parameters
   */
  void show(SearchQuery query);
}
