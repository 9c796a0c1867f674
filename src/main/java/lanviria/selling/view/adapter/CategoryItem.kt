/*
 * Holds one category chip's key, its label and whether it is drawn as selected, unselected or
 * disabled.
 */
package lanviria.selling.view.adapter

import lanviria.models.Key
import lanviria.models.core.Category

data class CategoryItem(val key: Key<Category>, val title: String, val state: SelectionState) {
    enum class SelectionState { SELECTED, UNSELECTED, DEACTIVATED }
}
