/*
 * Null-tolerant list helpers: join mapped items, test an index, and read an index without
 * throwing.
 */
package ca.jalvabex.android.common

fun <E> List<E>?.mapString(block: (item: E, position: Int) -> String): String? {
    this ?: emptyList<E>()
    // A null receiver gives null, while an empty list gives "".
    return this?.let { list ->
        val builder = StringBuilder()
        list.forEachIndexed { position, it ->
            builder.append(block.invoke(it, position))
        }
        builder.toString()
    }
}

/**
 * Valid range is 0 to size-1, so an empty list always gives false.
 */
fun <T> List<T>?.checkPosition(index: Int) = (this != null && index in 0..(this.size - 1))

inline fun <T> List<T>?.getSafeValue(index: Int): T? {
    return if (this != null) try {
        this[index]
    } catch (e: Exception) {
        // Any exception, such as an index out of range, becomes null.
        null
    } else null
}
