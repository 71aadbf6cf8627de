/*
 * Callbacks a bottom activity child view uses to notify its container.
 */
package com.ca.jalvabex.other.bottomview.view

interface HomeBottomActivityViewListener {
    fun onCloseViewClick(activityId: String? = null)

    fun onViewGetReadyVisible()

    //VIP续费组件关闭
    fun onVipRenewClose()
}
