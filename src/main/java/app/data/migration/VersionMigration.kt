package app.data.migration

class VersionMigration(startVersion: Int, endVersion: Int) : l1.a_2(startVersion, endVersion) {

    /**
     * Makes no call on database; it only passes on a message naming both versions.
     */
    override fun a(database: q1.a_2) {
        gx.a_2.c.f("Running migration from $a to $b")
    }
}
