package lanviria.database

import android.content.Context
import k1.k_2
import l1.a_2
import migration.AddColumnMigration
import migration.CreateTableMigration
import migration.DropTableMigration

object DatabaseModule {
    /**
     * This is the name handed to the builder, so changing it points to a different database.
     */
    private const val DB_NAME = "lanviria_db"

    fun provideDb(context: Context, migrations: Map<String, a_2>): LanviriaRoomDatabase {
        val builder = k_2.a(context, LanviriaRoomDatabase::class.java, DB_NAME)
        // Only the map values are passed, so the keys never affect which migrations apply. An
        // empty map registers no migrations.
        builder.a(*migrations.entries.map { it.value }.toTypedArray())
        // builder configuration flags
        builder.i = false
        builder.j = true
        // The result of b() is returned, so every setting above must be applied before this call.
        return builder.b()
    }

    // each migration class covers several schema steps, picked by the index
    fun provideMigration11to12(): a_2 = AddColumnMigration(0)

    fun provideMigration12to13(): a_2 = DropTableMigration(0)

    fun provideMigration13to14(): a_2 = CreateTableMigration(0)

    fun provideMigration1to2(): a_2 = AddColumnMigration(1)

    fun provideMigration2to3(): a_2 = CreateTableMigration(1)

    fun provideMigration4to5(): a_2 = DropTableMigration(1)

    fun provideMigration5to6(): a_2 = AddColumnMigration(2)

    fun provideMigration6to7(): a_2 = CreateTableMigration(2)

    fun provideMigration7to8(): a_2 = DropTableMigration(2)

    fun provideMigration8to9(): a_2 = AddColumnMigration(3)

    fun provideMigration9to10(): a_2 = CreateTableMigration(3)
}
