/*
 * Backs PositionSource with the saved-positions Room table, converting between DomainPosition and
 * its stored form on each call.
 */
package app.dbo

import delivery.data.PositionSource
import lanviria.backend.model.toDomainPosition
import lanviria.backend.model.toSavedPositionDbo
import lanviria.location.data.DomainPosition

class LocalSavedPositionDataSource(
    private val savedPositionsDao: SavedPositionDao
) : PositionSource {

    override suspend fun getLastPosition(): DomainPosition? {
        // The DAO's query returns at most one row with no ordering, so this yields that row, or
        // null when the table is empty.
        return savedPositionsDao.all().firstOrNull()?.toDomainPosition()
    }

    override suspend fun savePosition(position: DomainPosition) {
        savedPositionsDao.insert(position.toSavedPositionDbo())
    }

    override suspend fun clearPositions() {
        savedPositionsDao.deleteAll()
    }
}
