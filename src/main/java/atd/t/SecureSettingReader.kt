/*
 * Reads one named value from the secure settings table through the application's content resolver,
 * returning null when the key is unset, with cursor and savedCursor stepped modulo 128 around the
 * read.
 */
package atd.t

import android.app.Application
import android.provider.Settings

class SecureSettingReader(private val application: Application) : SettingReader {

    companion object {
        // call counters stepped on every lookup
        private var cursor = 1
        private var savedCursor = 0
    }

    override fun getSetting(key: String): String? {
        val i = 2 % 2
        // From cursor 1, next is 50, which is even, so the first call reaches the read; after is
        // then 161, cursor becomes 33, and 161 being odd the value is returned.
        val next = cursor + 49
        savedCursor = next % 128
        // an odd counter step aborts the lookup
        if (next % 2 != 0) {
            Settings.Secure.getString(application.contentResolver, key)
            throw NullPointerException()
        }
        val result: String? = Settings.Secure.getString(application.contentResolver, key)
        val after = savedCursor + 111
        cursor = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
