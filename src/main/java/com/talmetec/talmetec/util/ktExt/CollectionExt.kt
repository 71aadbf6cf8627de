package com.talmetec.talmetec.util.ktExt

/**
 * The items in a new ArrayList, in their order.
 */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())

@JvmName("toArrayListOf")
fun <T> toArrayList(items: Iterable<T>): ArrayList<T> = items.toArrayList()

/**
 * The ids as the restaurants fetch's query names them: {"paramName":[id,id]} (empty ids left out).
 */
fun Collection<String>.joinToParam(paramName: String): String =
    "{\"$paramName\":[${filter { it.isNotEmpty() }.joinToString(",")}]}"

/**
 * The list, or an empty one for null.
 */
fun <T> List<T>?.safeList(): List<T> = this ?: emptyList()
