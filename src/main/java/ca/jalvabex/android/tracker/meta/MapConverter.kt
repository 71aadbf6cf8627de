/*
 * Lets Room store string maps as JSON text columns, converting in both directions and passing null
 * through unchanged.
 */
package ca.jalvabex.android.tracker.meta

import androidx.room.TypeConverter
import com.google.gson.Gson

class MapConverter {
    @TypeConverter
    fun convertToMap(value: String?): Map<String, String>? {
        // A null column value gives a null map, not an empty one.
        value?.let {
            return Gson().fromJson<HashMap<String, String>>(value, HashMap<String, String>().javaClass)
        }
        return null
    }

    @TypeConverter
    fun convertToString(data: Map<String, String>?): String? {
        data?.let {
            return Gson().toJson(data)
        }
        return null
    }
}
