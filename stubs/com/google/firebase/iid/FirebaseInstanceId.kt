// Stand-in for firebase-iid's FirebaseInstanceId (the library is served, but its token comes from
// Google Play services and Google's messaging service, which can't be had here): the members the app
// calls. The token is made on this device the first time it is asked for and kept in the app's
// preferences, so the same token answers until the app's data is cleared. It takes the library's
// class's place on the class path (see README, Stand-ins).
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor(private val context: Context) {

    val token: String
        @Synchronized get() {
            val preferences = context.getSharedPreferences("firebase-instance-id", Context.MODE_PRIVATE)
            return preferences.getString("token", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("token", it).apply() }
        }

    val instanceId: Task<InstanceIdResult>
        get() {
            val token = token
            return Tasks.forResult(object : InstanceIdResult {
                override fun getId(): String = token.substringBefore('-')
                override fun getToken(): String = token
            })
        }

    companion object {
        private var instance: FirebaseInstanceId? = null

        /** The instance of the default Firebase app, whose context keeps the token. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseInstanceId {
            val context = FirebaseApp.getInstance().applicationContext
            return instance?.takeIf { it.context == context } ?: FirebaseInstanceId(context).also { instance = it }
        }
    }
}
