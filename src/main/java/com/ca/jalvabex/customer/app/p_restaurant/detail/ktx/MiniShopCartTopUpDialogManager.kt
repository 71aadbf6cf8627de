/*
 * Searches a FragmentManager's current fragments for the first added top-up dialog, then either
 * reports whether its dialog is showing or dismisses it. It keeps no state, so each call searches
 * again.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.ktx

import androidx.fragment.app.FragmentManager
import com.ca.jalvabex.customer.app.p_restaurant.detail.dialog.fragment.MiniShopCartTopUpDialogFragment

/**
 * 购物车凑单弹窗管理：查找页面上已添加的凑单弹窗，判断是否显示中、关闭它。
 */
class MiniShopCartTopUpDialogManager {

    private fun findTopUpDialog(fragmentManager: FragmentManager): MiniShopCartTopUpDialogFragment? =
        fragmentManager.fragments.filterIsInstance<MiniShopCartTopUpDialogFragment>().firstOrNull { it.isAdded }

    /**
     * 凑单弹窗是否正在显示
     */
    fun hasDisplayTopUpDiaglog(fragmentManager: FragmentManager): Boolean =
        findTopUpDialog(fragmentManager)?.dialog?.isShowing == true

    /**
     * 关闭凑单弹窗
     */
    fun dismissTopUpDialog(fragmentManager: FragmentManager) {
        // Allowing state loss means this does not throw when called after the host has saved its
        // state. Nothing happens when no dialog is found.
        findTopUpDialog(fragmentManager)?.dismissAllowingStateLoss()
    }
}
