/*
 * Reads one named value from the device-wide global settings table through the application's
 * content resolver, returning null when the key is absent.
 */
package atd.t

import android.app.Application
import android.provider.Settings

class GlobalSettingReader(private val application: Application) : SettingReader {
    companion object {
        // call counters stepped on every lookup
        private var cursor = 1
        private var savedCursor = 0
    }

    override fun getSetting(key: String): String? {
        val i = 2 % 2
        // Starting from cursor 1, next is 26 and savedCursor 26; after is then 139, so cursor
        // becomes 11.
        val next = cursor + 25
        savedCursor = next % 128
        val i2 = next % 2
        val result: String? = Settings.Global.getString(application.contentResolver, key)
        val after = savedCursor + 113
        cursor = after % 128
        val i4 = after % 2
        return result
    }
}
