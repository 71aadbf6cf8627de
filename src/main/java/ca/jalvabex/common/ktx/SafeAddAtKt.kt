/*
 * Inserts at index, and appends at the end instead when index is outside 0..size.
 */
package ca.jalvabex.common.ktx

fun <T> MutableList<T>.safeAddAt(index: Int, element: T) {
    val safeIndex = index.takeIf { it in 0..size }
    add(safeIndex ?: size, element)
}
