package lanviria.presence.di

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase

class FirebaseDatabaseModule {

    fun provideFirebaseDatabase(): FirebaseDatabase {

        val app = FirebaseApp.getInstance()

        var url = app.options.databaseUrl
        if (url == null) {
            // Try to generate database based on project ID
            val projectId = app.options.projectId
            url = if (projectId != null) {
                "https://" + projectId + "-default-rtdb.firebaseio.com"
            } else {
                throw DatabaseException(
                    "Failed to get FirebaseDatabase instance: " +
                        "Can't determine Firebase Database URL. Be sure to include a Project ID " +
                        "in your configuration."
                )
            }
        }

        // Rejects an empty URL or one that includes a path, then returns the instance for this app and URL
        return FirebaseDatabase.getInstance(app, url)
    }
}
