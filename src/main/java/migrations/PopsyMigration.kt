package migrations

import lanviria.udpates.LanviriaVersionMigration

/** One version upgrade step that VersionTracker runs: a LanviriaVersionMigration. */
interface PopsyMigration : LanviriaVersionMigration
