package ca.jalvabex.android.tracker.meta

import com.google.gson.Gson

class MapConverter {
    fun convertToMap(value: String?): Map<String, String>? {
        value?.let {
            // Gson reads into a raw HashMap, so non-string JSON values are not converted to
            // String. Null input gives null.
            return Gson().fromJson<HashMap<String, String>>(value, HashMap<String, String>().javaClass)
        }
        return null
    }

    fun convertToString(data: Map<String, String>?): String? {
        data?.let {
            return Gson().toJson(data)
        }
        return null
    }
}
