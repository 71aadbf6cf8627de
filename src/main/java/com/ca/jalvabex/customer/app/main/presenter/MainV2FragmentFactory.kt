/*
 * Builds the fragment for a main-module tab and stamps a restore key into its arguments. The key
 * joins a version tag, the module type and the fragment class name. Flash sale keys also include
 * the theme code and the source page. matchesRestoreKey compares these keys to decide whether a
 * fragment restored by the FragmentManager matches the one that would be built now.
 */
package com.ca.jalvabex.customer.app.main.presenter

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ca.jalvabex.customer.app.main.view.fragments.DianPingHomeFragment
import com.ca.jalvabex.customer.app.main.view.fragments.FlashSaleHomeFragment
import com.ca.jalvabex.customer.app.main.view.fragments.LocalLifeHomeFragment
import com.ca.jalvabex.customer.app.main.view.widgets.MainModuleTabItem
import com.ca.jalvabex.customer.app.p_main.home.common.HomeRoute
import com.ca.jalvabex.model.common.AppModuleEnums

/**
 *Description MainV2 tab 内容容器工厂。
 *
 * 该类统一创建 MainV2 Fragment Host 下的 tab 内容：
 * - WM / 点评 / 本地生活 / 闪购使用各自首页内容实现。
 *
 * restoreKey 用于区分“同一个恢复器可创建多种 tab 内容”的场景，避免恢复动作误用到其他模块。
 */
object MainV2FragmentFactory {

    private const val ARG_RESTORE_KEY = "mainModuleTabRestoreKey"

    fun create(tabData: MainModuleTabItem): Fragment {
        val fragment = createFragment(tabData)
        // Keeps any arguments the factory method already set, such as those from
        // FlashSaleHomeFragment.newInstance, and adds the key to them.
        val args = fragment.arguments ?: Bundle()
        args.putString(ARG_RESTORE_KEY, createRestoreKey(tabData, fragment))
        fragment.arguments = args
        return fragment
    }

    fun matchesRestoreKey(restored: Fragment, expected: Fragment): Boolean {
        // An expected fragment without a key never matches, even when the restored fragment also
        // lacks one.
        val expectedKey = expected.arguments
            ?.getString(ARG_RESTORE_KEY)
            ?: return false

        return restored.arguments
            ?.getString(ARG_RESTORE_KEY) == expectedKey
    }

    private fun createFragment(tabData: MainModuleTabItem): Fragment {
        // The when is used as an expression without an else, so every module enum value needs a
        // branch here.
        return when (tabData.type) {
            AppModuleEnums.WM -> HomeRoute.instance.getHomeFragment()
            AppModuleEnums.DIAN_PING -> DianPingHomeFragment()
            AppModuleEnums.LOCAL_LIFE -> LocalLifeHomeFragment()
            AppModuleEnums.FLASH_SALE -> FlashSaleHomeFragment.newInstance(tabData.themeCode,tabData.sourcePage)
        }
    }

    private fun createRestoreKey(tabData: MainModuleTabItem, fragment: Fragment): String {
        // Only flash sale adds the theme code and source page, so two flash sale tabs with
        // different themes get different keys. Null values become empty strings, giving for
        // example v1, FLASH_SALE, the class name, an empty theme and a page joined by the
        // separator.
        val parts = if (tabData.type == AppModuleEnums.FLASH_SALE) {
            listOf(
                RESTORE_KEY_VERSION,
                tabData.type.name,
                fragment.javaClass.name,
                tabData.themeCode.orEmpty(),
                tabData.sourcePage.orEmpty(),
            )
        } else {
            listOf(
                RESTORE_KEY_VERSION,
                tabData.type.name,
                fragment.javaClass.name,
            )
        }
        return parts.joinToString(RESTORE_KEY_SEPARATOR)
    }

    /**
     * Changing either constant changes every key, so fragments restored with the old keys stop
     * matching.
     */
    private const val RESTORE_KEY_VERSION = "v1"
    private const val RESTORE_KEY_SEPARATOR = "\u001F"
}
