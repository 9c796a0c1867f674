/*
 * Saves, reads back and clears stored DomainPosition values.
 */
package delivery.data

import lanviria.location.data.DomainPosition

interface PositionSource {
    suspend fun getLastPosition(): DomainPosition?
    suspend fun savePosition(position: DomainPosition)
    suspend fun clearPositions()
}
