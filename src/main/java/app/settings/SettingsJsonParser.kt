/*
 * Turns a settings JSON object into AppSettings and also carries a pair of byte-block padding
 * routines. parseSettings reads the app, session and features sub-objects, works out the expiry
 * time through expiresAt, and assembles AppSettings. addPadding fills the end of a block with its
 * own length, and padCount checks and reads that length back. The companion helpers are static and
 * hold no state: feature parsing, expiry, four-character chunk decoding and notification mapping.
 */
package app.settings

import android.text.format.DateUtils
import app.crypto.padding.BlockPadding
import factory.SettingsFactory
import org.bouncycastle.crypto.InvalidCipherTextException
import org.json.JSONObject
import parsing.SettingsParser
import lanviria.dashboard.data.remote.Notification
import lanviria.push.notification.NotificationFactory.NotificationType
import settingsdata.AppInfo
import settingsdata.AppSettings
import settingsdata.FeatureFlags
import settingsdata.SessionSettings
import timing.SettingsSource
import java.security.SecureRandom

// The constructor argument is accepted but not used.
internal class SettingsJsonParser(@Suppress("UNUSED_PARAMETER") variant: Int) :
        SettingsParser, SettingsFactory, BlockPadding {

    /**
     * If the app, session or features object is missing, org.json's getJSONObject throws
     * JSONException, and so does getString for any of the four app strings. The remaining fields
     * fall back to defaults.
     */
    override fun parseSettings(source: SettingsSource, json: JSONObject): AppSettings {
        val settingsVersion = json.optInt("settings_version", 0)
        // The cache duration is in seconds; expiresAt multiplies it by 1,000, so the default of
        // 3600 sets expiry one hour ahead.
        val cacheDuration = json.optInt("cache_duration", 3600)

        val jsonApp = json.getJSONObject("app")
        val appInfo = AppInfo(
                jsonApp.getString("status"),
                jsonApp.getString("url"),
                jsonApp.getString("reports_url"),
                jsonApp.getString("ndk_reports_url"),
                jsonApp.optBoolean("update_required", false)
        )

        // Only max_custom_exception_events comes from the JSON (default 8); the other two
        // arguments are fixed.
        val sessionSettings =
                SessionSettings(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4, 0)

        val featureFlags = json.getJSONObject("features").parseFeatures()
        val expiresAt = expiresAt(source, cacheDuration.toLong(), json)

        return AppSettings(
                expiresAt,
                appInfo,
                sessionSettings,
                featureFlags,
                settingsVersion,
                cacheDuration
        )
    }

    /**
     * Writes the number of bytes from offset to the end into each of those bytes and returns that
     * number. For example, a 16-byte block with offset 13 gets bytes 13 to 15 set to 3, and the
     * result is 3.
     */
    override fun addPadding(block: ByteArray, offset: Int): Int {
        val padcount = (block.size - offset).toByte()

        for (i in offset until block.size) {
            block[i] = padcount
        }

        return padcount.toInt()
    }

    /**
     * The padding needs no randomness, so the argument is ignored.
     */
    override fun init(random: SecureRandom?) {}

    /**
     * Reads the padding length from the last byte as unsigned (0 to 255) and rejects zero or any
     * length above the block size.
     */
    override fun padCount(block: ByteArray): Int {
        val count = block[block.size - 1].toInt() and 255
        val countAsByte = count.toByte()
        var failed = (count > block.size) or (count == 0)

        // Every byte is visited rather than stopping at the first mismatch, and each of the last
        // count bytes must equal count. For example, an 8-byte block ending 3,3,3 passes and
        // returns 3, while one ending 2,3,3 fails.
        for (i in block.indices) {
            failed = failed or
                    ((block.size - i <= count).and(block[i] != countAsByte))
        }

        if (failed) {
            throw InvalidCipherTextException("pad block corrupted")
        }

        return count
    }

    companion object {

        @JvmStatic
        fun JSONObject.parseFeatures(): FeatureFlags {
            return FeatureFlags(
                    optBoolean("collect_reports", true),
                    optBoolean("collect_anrs", false)
            )
        }

        @JvmStatic
        fun decodeChunk(sequence: CharSequence, start: Int): String {
            // Packs up to four character codes as 6-bit groups into one 24-bit value and splits it
            // into min(remaining, 3) characters. For example, codes 1,2,3,4 give 270532, which
            // becomes chars 4, 32 and 196. Codes are not masked, so only values below 64 stay in
            // their own slot.
            val remaining = sequence.length - start
            // A start equal to the length throws here; a start beyond the length fails on the
            // index read instead.
            if (remaining == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            val value = (sequence[start].code shl 18) +
                    ((if (remaining >= 2) sequence[start + 1].code else 0) shl 12) +
                    ((if (remaining >= 3) sequence[start + 2].code else 0) shl 6) +
                    (if (remaining >= 4) sequence[start + 3].code else 0)
            val first = ((value shr 16) and 0xff).toChar()
            val second = ((value shr 8) and 0xff).toChar()
            val third = (value and 0xff).toChar()
            val builder = StringBuilder(3)
            builder.append(first)
            if (remaining >= 2) {
                builder.append(second)
            }
            if (remaining >= 3) {
                builder.append(third)
            }
            return builder.toString()
        }

        @JvmStatic
        fun expiresAt(
                source: SettingsSource,
                delay: Long,
                json: JSONObject
        ): Long {
            // An explicit expires_at wins, and optLong yields 0 if it can't be read as a number.
            return if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else {
                // The delay is in seconds, so 3600 gives the current time plus 3,600,000 ms.
                delay * 1_000 + System.currentTimeMillis()
            }
        }

        @JvmStatic
        fun Notification.toNotificationItem(): NotificationItem {
            // A null title, message, category or link makes checkNotNull throw
            // IllegalStateException; image may stay null.
            val title = checkNotNull(this.title)
            val message = checkNotNull(this.message)
            val category = checkNotNull(this.category)
            val link = checkNotNull(this.link)
            val key = this.id
            // Unknown categories fall back to INFO.
            val type = try {
                NotificationType.valueOf(category)
            } catch (e: Exception) {
                NotificationType.INFO
            }
            val image = this.image
            // The text is computed against the current time when mapped, so it does not update as
            // time passes.
            val time = DateUtils.getRelativeTimeSpanString(this.time).toString()
            return NotificationItem(key, title, message, link, type, image, time)
        }
    }
}
