/*
 * Strips every whitespace run, so "a b\tc" becomes "abc".
 */
@file:JvmName("SearchWordLinkConfigCacheUtilKt")

package ca.jalvabex.common.cache

fun String.removeAllSpaces(): String {
    return this.replace("\\s+".toRegex(), "")
}
