/*
 * Selection states: unselected and cleared carry no data. Selected and restored each carry a
 * DomainPosition and a phone string, so only the subtype and the toString label tell them apart.
 */
package app.selection.state

import lanviria.location.data.DomainPosition

sealed class SelectionState {

    object UnselectedState : SelectionState()

    data class SelectedState(val position: DomainPosition, val phone: String): SelectionState() {
        override fun toString() = "Selected(position=$position, phone=$phone)"
    }

    data class RestoredState(val position: DomainPosition, val phone: String) : SelectionState() {
        override fun toString() = "Restored(position=$position, phone=$phone)"
    }

    object ClearedState : SelectionState()
}
