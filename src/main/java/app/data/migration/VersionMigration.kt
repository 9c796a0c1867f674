/*
 * Room migration between two schema versions that makes no change to the database and only logs
 * the version pair.
 */
package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

class VersionMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.i("Running migration from $startVersion to $endVersion")
    }
}
