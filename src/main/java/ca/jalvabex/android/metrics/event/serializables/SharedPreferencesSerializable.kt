/*
 * Writes the entries of a SharedPreferences store into Sentry's ObjectWriter as one JSON object,
 * one named field per entry, so the stored values can travel with a Sentry payload.
 */
package ca.jalvabex.android.metrics.event.serializables

import android.content.SharedPreferences
import io.sentry.ILogger
import io.sentry.JsonSerializable
import io.sentry.ObjectWriter

/**
 * @description: 缓存信息序列化，用于发送给sentry
 */
internal class SharedPreferencesSerializable(
    private val sharedPreferences: SharedPreferences,
) : JsonSerializable {
    override fun serialize(writer: ObjectWriter, logger: ILogger) {
        writer.beginObject()
        for ((key, value) in sharedPreferences.all) {
            // Values of any type not listed below are skipped and their key is not written at all.
            when (value) {
                is String -> writer.name(key).value(value)
                is Int -> writer.name(key).value(value)
                is Long -> writer.name(key).value(value)
                is Float -> writer.name(key).value(value)
                is Boolean -> writer.name(key).value(value)
                is Double -> writer.name(key).value(value)
                is Set<*> -> writer.name(key).value(value.getValue())
            }
        }
        writer.endObject()
    }

    /**
     * Flattens a set with joinToString's default separator, so a set holding "a" and "b" becomes
     * "a, b" in the set's iteration order.
     */
    private fun Set<*>.getValue(): String =
        joinToString { it.toString() }
}
