/*
 * RxJava Action that clears every table of the held Room database.
 */
package database

import io.reactivex.functions.Action

class ClearDatabaseAction(val holder: DatabaseHolder) : Action {

    override fun run() {
        holder.database.clearAllTables()
    }

}
