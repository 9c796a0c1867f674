/*
 * Search states: two singleton states, plus states carrying a nullable query or a category id and
 * name.
 */
package search

sealed class SearchState {
    object Idle : SearchState()
    class QueryChanged(val query: String?) : SearchState()
    class CategorySelected(val categoryId: String, val categoryName: String) : SearchState()
    object Cleared : SearchState()
}
