/*
 * Contract for turning a settings JSON from a given source into AppSettings.
 */
package parsing

import org.json.JSONObject
import settingsdata.AppSettings
import timing.SettingsSource

interface SettingsParser {
    fun parseSettings(source: SettingsSource, json: JSONObject): AppSettings
}
