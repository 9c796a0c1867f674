/*
 * Builds one Room migration per schema step from a fixed list: the index picks the from and to
 * versions passed to Migration and the SQL run for that step. An index outside 0 to 3 throws
 * IndexOutOfBoundsException as the object is built.
 */
package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Creates a table as LanviriaRoomDatabase_Impl creates it; index picks the schema step
 * (DatabaseModule wires 0 as 13 to 14, 1 as 2 to 3, 2 as 6 to 7, 3 as 9 to 10).
 */
class CreateTableMigration(index: Int) : Migration(STEPS[index].first, STEPS[index].second) {
    /**
     * Read once at construction, so each instance keeps only its own step's statements.
     */
    private val statements = STEPS[index].third

    override fun migrate(database: SupportSQLiteDatabase) {
        // Runs in list order, which the deliveries step needs because its index statement refers
        // to the table the statement before it creates.
        statements.forEach(database::execSQL)
    }

    private companion object {
        /**
         * Each Triple holds the from version, the to version and the statements. IF NOT EXISTS
         * lets a step run where the table or index already exists. Columns and keys must match
         * what Room expects at the to version, or Room's check after migrating fails.
         */
        val STEPS = listOf(
            Triple(13, 14, listOf("CREATE TABLE IF NOT EXISTS `saved_delivery_positions` (`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `country_code` TEXT NOT NULL, `postal_code` TEXT, `address` TEXT, `state` TEXT, `neighborhood` TEXT, `city` TEXT, `details` TEXT, `alias` TEXT, `created_at` INTEGER NOT NULL, PRIMARY KEY(`latitude`, `longitude`))")),
            Triple(2, 3, listOf(
                "CREATE TABLE IF NOT EXISTS `deliveries` (`conversation_id` TEXT NOT NULL, `key` TEXT, `status` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `delivery_status` TEXT NOT NULL, `listing_key` TEXT NOT NULL, `listing_listingTitle` TEXT NOT NULL, `listing_image` TEXT NOT NULL, `listing_price_amount` REAL NOT NULL, `listing_price_currency` TEXT NOT NULL, `buyer_key` TEXT NOT NULL, `buyer_userName` TEXT NOT NULL, `buyer_image` TEXT NOT NULL, `buyer_contact` TEXT, `seller_key` TEXT NOT NULL, `seller_userName` TEXT NOT NULL, `seller_image` TEXT NOT NULL, `seller_contact` TEXT, `dlocation_address` TEXT, `dlocation_city` TEXT, `dlocation_longitude` REAL, `dlocation_latitude` REAL, `dlocation_zipcode` TEXT, `dlocation_addressDetails` TEXT, `plocation_address` TEXT, `plocation_city` TEXT, `plocation_longitude` REAL, `plocation_latitude` REAL, `plocation_zipcode` TEXT, `plocation_addressDetails` TEXT, PRIMARY KEY(`created_at`))",
                "CREATE INDEX IF NOT EXISTS `index_deliveries_conversation_id` ON `deliveries` (`conversation_id`)",
            )),
            Triple(6, 7, listOf("CREATE TABLE IF NOT EXISTS `cart` (`listingKey` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `price_amount` REAL NOT NULL, `price_currency` TEXT NOT NULL, PRIMARY KEY(`listingKey`))")),
            Triple(9, 10, listOf("CREATE TABLE IF NOT EXISTS `search_history` (`text` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`text`))")),
        )
    }
}
