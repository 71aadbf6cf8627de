/*
 * Copies a possibly null config's link map with trimmed keys, and returns an empty map when there
 * is nothing to copy.
 */
@file:JvmName("SearchWordLinkConfigBeanKt")

package ca.jalvabex.common.entity

/**
 * 转换成投放搜索关键词的Map
 *  跳过key或value为空的项，key去掉两边的空格再存储
 *
 */
fun SearchWordLinkConfigBean?.getSearchWordLinkConfigMap(): Map<String, String> {
    val searchKeywordMap = mutableMapOf<String, String>()
    this?.appLinkList?.forEach {
        if (it.key != null && it.value != null) {
            // Trimming can make two keys equal, e.g. " a" and "a"; the later entry in iteration
            // order wins.
            searchKeywordMap[it.key.trim()] = it.value
        }
    }
    return searchKeywordMap
}
