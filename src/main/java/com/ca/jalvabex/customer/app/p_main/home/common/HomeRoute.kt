/*
 * Chooses which home Fragment to build. The Chinese home is built when the config flag jumpCNHome
 * is set, and the English one otherwise. A lazily created, synchronized companion singleton gives
 * callers one shared router.
 */
package com.ca.jalvabex.customer.app.p_main.home.common

import androidx.fragment.app.Fragment
import com.ca.jalvabex.customer.app.main.view.child_fragment.WMModuleChHomeFragment
import com.ca.jalvabex.customer.app.main.view.child_fragment.WMModuleEnHomeFragment
import com.ca.jalvabex.customer.base.FTApplication
import kotlin.LazyThreadSafetyMode

/**
 * 首页壳子 应该具备相关动态判断功能
 */
class HomeRoute {

    /**
     * Builds a new Fragment on every call and reads the flag each time, so a changed config
     * affects the next call.
     */
    fun getHomeFragment(): Fragment {
        return if (isShowChHome()) {
            //中文首页
            WMModuleChHomeFragment()
        } else {
            //英文首页
            WMModuleEnHomeFragment()
        }
    }

    private fun isShowChHome(): Boolean {
        return FTApplication.config.jumpCNHome
    }

    companion object {

        val instance: HomeRoute by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeRoute()
        }

    }

}
