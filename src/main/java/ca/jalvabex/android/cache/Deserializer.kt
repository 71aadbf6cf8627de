package ca.jalvabex.android.cache

/**
 * Converts values to and from their string form
 */
interface Deserializer<I> {

    fun serialize(input: I): String


    /**
     * Returns null when the string cannot be parsed back into a value.
     */
    fun deserialize(input: String): I?

}
