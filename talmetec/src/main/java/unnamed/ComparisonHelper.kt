package unnamed

/** Null-safe comparisons for the app's comparators: a null value sorts before any other. */
object ComparisonHelper {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    fun compare(a: Boolean, b: Boolean): Int = a.compareTo(b)
}

fun <T : Comparable<*>> T?.nullSafeCompare(other: T?): Int = compareValues(this, other)
