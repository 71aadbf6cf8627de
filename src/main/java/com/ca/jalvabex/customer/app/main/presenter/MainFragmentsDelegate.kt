/*
 * Switches the main screen's tab fragments inside R.id.main_container, keyed by the tags Home,
 * Orders and Account. On the first switch, when there is no current tab, it removes any fragments
 * left under those tags and replaces the container with a new one. On later switches it hides the
 * current tab and shows or adds the next, so tab fragments stay alive between switches. Every
 * change goes into one transaction that is committed synchronously.
 */
package com.ca.jalvabex.customer.app.main.presenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.main.view.fragments.WMFragment
import com.ca.jalvabex.customer.app.mine_v3.view.MineFragment
import com.ca.jalvabex.customer.app.p_order.list.view.OrderFragment

object MainFragmentsDelegate {

    /**
     * 切换fragment
     *
     * @param fragmentManager
     * @param currentTab
     * @param nextTab
     */
    fun changeMainPageFragment(
        fragmentManager: FragmentManager,
        currentTab: String?,
        nextTab: String,
    ) {
        val trans: FragmentTransaction = fragmentManager.beginTransaction()
        // A null currentTab marks the first entry into the page.
        if (currentTab != null) {
            //非第一次进入页面时隐藏上一个fragment ,显示当前fragment
            fragmentManager
                .findFragmentByTag(currentTab)
                ?.takeIf { it.isAdded }
                ?.let { trans.hide(it) }
            //重建后TabFragment被回收时，需要重新创建
            val changeFragment = fragmentManager.findFragmentByTag(nextTab)
                ?: createFragment(nextTab)
            // An unknown tag makes createFragment return null, so only the hide is committed.
            changeFragment?.let { fragment ->
                if (fragment.isAdded) { // 显示的fragment已经添加过了
                    trans.show(fragment)
                } else { //显示的fragment 还没有添加过
                    // Adding under the nextTab tag is what lets later findFragmentByTag calls find
                    // this fragment.
                    trans.add(R.id.main_container, fragment,nextTab)
                }
            }
        } else {
            //第一次进入页面时
            removeAllFragments(fragmentManager, trans)
           val fragment =  createFragment(nextTab)
           fragment?.let {
               trans.replace(R.id.main_container, it, nextTab)
           }
        }
        // commitNow applies the changes before returning, so an immediate next call already sees
        // the hidden, shown or added fragments.
        trans.commitNow()
    }

    /**
     * Maps a tab tag to a new fragment instance. Matching is case-sensitive, and any other value
     * returns null.
     */
    fun createFragment(tab: String): Fragment? {
        return when (tab) {
            "Home"-> {
                 WMFragment()
            }
            "Orders" -> {
                OrderFragment()
            }
            "Account" -> {
                MineFragment()
            }
            else -> {
                null
            }
        }
    }

    /**
     * 移除所有fragments
     *
     * @param transition
     */
    fun removeAllFragments(fragmentManager: FragmentManager, transition: FragmentTransaction) {
        // Each removal is only queued in the caller's transaction. Nothing is removed until that
        // transaction is committed.
        fragmentManager
            .findFragmentByTag("Home")
            ?.takeIf { it.isAdded }
            ?.let { transition.remove(it) }
        fragmentManager
            .findFragmentByTag("Orders")
            ?.takeIf { it.isAdded }
            ?.let { transition.remove(it) }
        fragmentManager
            .findFragmentByTag("Account")
            ?.takeIf { it.isAdded }
            ?.let { transition.remove(it) }
    }

}
