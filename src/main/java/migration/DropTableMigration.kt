package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Drops a table the schema no longer has; index picks the schema step (DatabaseModule wires 0 as
 * 12 to 13, 1 as 4 to 5, 2 as 7 to 8).
 */
class DropTableMigration(index: Int) : Migration(STEPS[index].first, STEPS[index].second) {
    private val table = STEPS[index].third

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    private companion object {
        val STEPS = listOf(
            Triple(12, 13, "savedpositions"),
            Triple(4, 5, "deliveryentity"),
            Triple(7, 8, "listing_delivery_status"),
        )
    }
}
