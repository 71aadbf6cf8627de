/*
 * Identifies one locally cut slice within a fetched remote page. Equality and hashing combine
 * pages with the localPage index, so the same remote page at another slice differs.
 */
package com.talmetec.talmetec.model.coupon

// remotePage  -> 接口调用页
// localPage  -> 在 remotePage 里，本地切割第几页
data class LocalPageWithRemotePage(
    val pages: Pages?,
    val localPage: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalPageWithRemotePage) return false

        return pages == other.pages && localPage == other.localPage
    }

    override fun hashCode(): Int {
        var result = pages?.hashCode() ?: 0
        result = 31 * result + localPage
        return result
    }

    override fun toString(): String {
        return "LocalPageWithRemotePage(pages=$pages, localPage=$localPage)"
    }


}
