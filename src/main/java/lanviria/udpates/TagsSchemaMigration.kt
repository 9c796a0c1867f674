/*
 * Adds a tags BLOB column to both the annonces and favorites tables through raw SQL, then
 * schedules SyncAnnoncesJob.
 */
package lanviria.udpates

import lanviria.database.AnnonceDao
import lanviria.jobv2.SyncAnnoncesJob

class TagsSchemaMigration(
    private val annonceDao: AnnonceDao
) : LanviriaVersionMigration {

    override fun run() {
        annonceDao.executeRaw("ALTER TABLE `annonces` ADD COLUMN tags BLOB")
        annonceDao.executeRaw("ALTER TABLE `favorites` ADD COLUMN tags BLOB")
        SyncAnnoncesJob.scheduleJob()
    }
}
