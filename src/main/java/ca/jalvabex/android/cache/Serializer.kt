/*
 * Ready-made Deserializer objects for primitives and string sets: numbers and booleans use their
 * toString form, and string sets go through Gson as a JSON array.
 */
package ca.jalvabex.android.cache

import com.google.gson.Gson

val _intDeserializer = object : Deserializer<Int> {
    override fun serialize(input: Int): String {
        return input.toString()
    }

    // toIntOrNull returns null for text that is not a whole number or overflows Int, e.g.
    // "3000000000".
    override fun deserialize(input: String): Int? {
        return input.toIntOrNull()
    }
}

val _longDeserializer = object : Deserializer<Long> {
    override fun serialize(input: Long): String {
        return input.toString()
    }

    override fun deserialize(input: String): Long? {
        return input.toLongOrNull()
    }
}

val _floatDeserializer = object : Deserializer<Float> {
    override fun serialize(input: Float): String {
        return input.toString()
    }

    override fun deserialize(input: String): Float? {
        return input.toFloatOrNull()
    }
}

val _doubleDeserializer = object : Deserializer<Double> {
    override fun serialize(input: Double): String {
        return input.toString()
    }

    override fun deserialize(input: String): Double? {
        return input.toDoubleOrNull()
    }
}

val _booleanDeserializer = object : Deserializer<Boolean> {
    override fun serialize(input: Boolean): String {
        return input.toString()
    }

    // toBoolean gives true only for "true" in any letter case; any other text, such as "1", gives
    // false, never null.
    override fun deserialize(input: String): Boolean? {
        return input.toBoolean()
    }
}

val _stringSetDeserializer = object : Deserializer<Set<String>> {
    override fun serialize(input: Set<String>): String {
        return Gson().toJson(input)
    }

    override fun deserialize(input: String): Set<String>? {
        // The set is read back as a String array, so duplicates collapse and order follows the
        // array.
        return Gson().fromJson(input, Array<String>::class.java).toSet()
    }
}
