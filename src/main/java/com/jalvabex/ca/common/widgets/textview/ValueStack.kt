/*
 * Holds at most maxSize items in insertion order, dropping the oldest item when a new one would
 * exceed the limit.
 */
package com.jalvabex.ca.common.widgets.textview

/**
 * Queue 列表，用于保存限制数量的列表数据
 */
class ValueStack<T>(
    private val maxSize: Int,
) {
    private val values = mutableListOf<T>()

    /**
     * 获取列表中所有数据
     */
    val allValues: MutableList<T>
        get() = values

    /**
     * 加入新的数据，若已超过限制数量，移除第一个数据再插入
     */
    fun put(value: T) {
        if (values.size >= maxSize) {
            // For example, with maxSize 3 and [a, b, c], put(d) leaves [b, c, d].
            values.removeFirstOrNull()
        }
        values.add(value)
    }

    fun remove(value: T) {
        // Only the first equal element is removed.
        values.remove(value)
    }

    fun size() = values.size

    fun getValue(index: Int): T? {
        if (index < 0 || index >= values.size) {
            return null
        }
        return values[index]
    }

    fun clear() {
        values.clear()
    }

    /**
     * This is true only when the count exactly equals maxSize.
     */
    fun isFull() = size() == maxSize

}
