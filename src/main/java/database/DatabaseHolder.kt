/*
 * Holds the LanviriaRoomDatabase instance that ClearDatabaseAction clears.
 */
package database

import lanviria.database.LanviriaRoomDatabase

class DatabaseHolder(val database: LanviriaRoomDatabase)
