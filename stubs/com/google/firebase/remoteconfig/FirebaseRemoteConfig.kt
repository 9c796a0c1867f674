// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served): the
// members the app calls. Defaults come from an XML defaults resource; fetchAndActivate activates the
// values that setRemoteValues put on the "server" side (tests set them there); no network.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {

    private val defaults = LinkedHashMap<String, String>()
    private val active = LinkedHashMap<String, String>()
    private var remote: Map<String, String> = emptyMap()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var fetchTimeMillis = -1L

    @Synchronized
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        // Adds to any defaults already set, whereas the real setDefaultsAsync replaces the whole
        // default set with the resource's entries.
        defaults.putAll(readDefaults(resourceId))
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Activates the server-side values; true when the active values changed. */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        // The minimum fetch interval in settings is never consulted, so every call activates the
        // remote values, unlike the real client, which throttles fetches to that interval.
        val changed = active != remote
        active.clear()
        active.putAll(remote)
        fetchTimeMillis = System.currentTimeMillis()
        return Tasks.forResult(changed)
    }

    /** Deletes the activated values, the defaults and the settings, as the real reset does. */
    @Synchronized
    fun reset(): Task<Void> {
        active.clear()
        defaults.clear()
        settings = FirebaseRemoteConfigSettings.Builder().build()
        fetchTimeMillis = -1L
        return Tasks.forResult(null)
    }

    @Synchronized
    fun getValue(key: String): FirebaseRemoteConfigValue = when (key) {
        in active -> FirebaseRemoteConfigValue(active.getValue(key), VALUE_SOURCE_REMOTE)
        in defaults -> FirebaseRemoteConfigValue(defaults.getValue(key), VALUE_SOURCE_DEFAULT)
        else -> FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
    }

    val all: Map<String, FirebaseRemoteConfigValue>
        @Synchronized get() = (defaults.keys + active.keys).associateWith { getValue(it) }

    val info: FirebaseRemoteConfigInfo
        @Synchronized get() = FirebaseRemoteConfigInfo(fetchTimeMillis, settings)

    /** The stand-in's own setter: the values the next fetchAndActivate activates. */
    @Synchronized
    fun setRemoteValues(values: Map<String, String>) {
        remote = LinkedHashMap(values)
    }

    private fun readDefaults(resourceId: Int): Map<String, String> {
        val entries = LinkedHashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) entries[key] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
            parser.next()
        }
        parser.close()
        return entries
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        private val instances = HashMap<String, FirebaseRemoteConfig>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        @Synchronized
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig =
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app.applicationContext) }
    }
}
