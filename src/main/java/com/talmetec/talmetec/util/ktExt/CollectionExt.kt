package com.talmetec.talmetec.util.ktExt

/**
 * The items in a new ArrayList, in their order.
 */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())

@JvmName("toArrayListOf")
fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toArrayList()
