package lanviria.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import migration.AddColumnMigration
import migration.CreateTableMigration
import migration.DropTableMigration

object DatabaseModule {
    /**
     * This is the name handed to the builder, so changing it points to a different database.
     */
    private const val DB_NAME = "lanviria_db"

    fun provideDb(context: Context, migrations: Map<String, Migration>): LanviriaRoomDatabase {
        val builder = Room.databaseBuilder(context, LanviriaRoomDatabase::class.java, DB_NAME)
        // Only the map values are passed, so the keys never affect which migrations apply. An
        // empty map registers no migrations.
        builder.addMigrations(*migrations.entries.map { it.value }.toTypedArray())
        // builder configuration flags
        builder.fallbackToDestructiveMigration()
        // The result of build() is returned, so every setting above must be applied before this call.
        return builder.build()
    }

    // each migration class covers several schema steps, picked by the index
    fun provideMigration11to12(): Migration = AddColumnMigration(0)

    fun provideMigration12to13(): Migration = DropTableMigration(0)

    fun provideMigration13to14(): Migration = CreateTableMigration(0)

    fun provideMigration1to2(): Migration = AddColumnMigration(1)

    fun provideMigration2to3(): Migration = CreateTableMigration(1)

    fun provideMigration4to5(): Migration = DropTableMigration(1)

    fun provideMigration5to6(): Migration = AddColumnMigration(2)

    fun provideMigration6to7(): Migration = CreateTableMigration(2)

    fun provideMigration7to8(): Migration = DropTableMigration(2)

    fun provideMigration8to9(): Migration = AddColumnMigration(3)

    fun provideMigration9to10(): Migration = CreateTableMigration(3)
}
