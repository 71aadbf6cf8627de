/*
 * Holds one home tab's state, which callers change in place through update. title picks between
 * the two stored titles from isSelected on every read.
 */
package com.ca.jalvabex.model.common

data class HomeTabBean(
    val type: TabEnums,
    var subType: TabSubType = TabSubType.Default,
    var badge: Int = 0,
    var iconUrl: String? = null,
    var subscriptUrl: String? = null,
    var iconRes: Int,
    var _title: String,
    var _selectedTitle: String,
    var link: String? = null,
    var isSelected: Boolean = false,
    var ftLink: String? = null
) {

    /**
     * The title is recomputed on each read, so flipping isSelected swaps the shown title without
     * reassigning either stored string.
     */
    val title: String
        get() = if (isSelected) _selectedTitle else _title


    fun isDisplayBadge(): Boolean {
        return badge > 0
    }

    fun isScrollTopType(): Boolean {
        return subType == TabSubType.ScrollTop
    }

    fun isRefreshType(): Boolean {
        return subType == TabSubType.Refresh
    }

    fun isHomeTab(): Boolean = type == TabEnums.Home

    fun isPublishTab(): Boolean = type == TabEnums.FlutterPublish

    fun isPickupTab(): Boolean = TabEnums.Pickup == type || TabEnums.Market == type

    /**
     * This caps the text at three characters: a badge of 5 gives "5", and 100 gives "99+".
     */
    fun getBadgeNum(): String {
        return if (badge > 99) "99+" else "$badge"
    }

    inline fun update(block: HomeTabBean.() -> Unit): HomeTabBean {
        this.block()
        return this
    }

}
