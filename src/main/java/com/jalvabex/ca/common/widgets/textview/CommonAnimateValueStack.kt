/*
 * Keeps up to maxSize recent values in insertion order, evicting the oldest once full; reads by
 * index return null when out of range.
 */
package com.jalvabex.ca.common.widgets.textview

class CommonAnimateValueStack<T>(private val maxSize: Int) {
    private val values: MutableList<T> = mutableListOf()

    fun put(value: T) {
        // With maxSize 2, putting a, b, c leaves [b, c].
        if (values.size >= maxSize) {
            values.removeFirstOrNull()
        }
        values.add(value)
    }

    fun remove(value: T) {
        values.remove(value)
    }

    fun size(): Int {
        return values.size
    }

    fun getAllValues(): List<T> {
        return values
    }

    fun getValue(index: Int): T? {
        if (index >= 0 && index < values.size) {
            return values[index]
        }
        return null
    }

    fun clear() {
        values.clear()
    }

    fun isFull(): Boolean {
        return size() == maxSize
    }
}
