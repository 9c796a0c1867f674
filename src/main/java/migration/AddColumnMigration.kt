package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds a column; index picks the schema step (DatabaseModule wires 0 as 11 to 12, 1 as 1 to 2,
 * 2 as 5 to 6, 3 as 8 to 9).
 */
class AddColumnMigration(index: Int) : Migration(STEPS[index].first, STEPS[index].second) {
    private val sql = STEPS[index].third

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(sql)
    }

    private companion object {
        val STEPS = listOf(
            Triple(11, 12, "ALTER TABLE `deliveries` ADD COLUMN `payment_document` TEXT DEFAULT NULL"),
            Triple(1, 2, "ALTER TABLE `conversations` ADD COLUMN `is_read` INTEGER NOT NULL DEFAULT 0"),
            Triple(5, 6, "ALTER TABLE `listings` ADD COLUMN `rejected_reason` TEXT"),
            Triple(8, 9, "ALTER TABLE `listings` ADD COLUMN `error_reason` TEXT"),
        )
    }
}
