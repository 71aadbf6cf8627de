/*
 * Converts a Parcelable to and from JSON with Gson, using the stored class token to rebuild the
 * right type.
 */
package ca.jalvabex.android.cache

import android.os.Parcelable
import com.google.gson.Gson

internal class _parcelableDeserializer<T : Parcelable> constructor(
    private val clazz: Class<T>
) : Deserializer<T> {
    override fun serialize(input: T): String {
        return Gson().toJson(input)
    }

    override fun deserialize(input: String): T? {
        return Gson().fromJson(input, clazz)
    }
}
