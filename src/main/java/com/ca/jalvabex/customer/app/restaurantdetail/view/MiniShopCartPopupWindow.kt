/*
 * FragmentManager extensions that show, detect and dismiss a single mini cart dialog fragment,
 * found through one shared tag. show acts as a toggle: if a popup is already added it dismisses it
 * and returns. Otherwise it packs the page data into the fragment's arguments and registers
 * lifecycle callbacks that fire the show and dismiss listeners for that exact instance. It then
 * shows the fragment in the given container.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * All three functions find the popup through this tag, so it must match in each of them.
 */
const val MINI_SHOP_CART_TAG = "miniShopCart"

/**
 * @param pageData [MiniShopCartPageData] 整理购物车页面需要的数据
 * @param containerId 富容器的id
 * @param dismissBlock 弹框销毁监听
 * @param showBlock 弹框展示监听
 */
fun FragmentManager.show(
    pageData: MiniShopCartPageData,
    @IdRes containerId: Int,
    dismissBlock: (() -> Unit)? = null,
    showBlock: (() -> Unit)? = null,
    topUpDialogShowCallback: ((String) -> Unit)? = null
) {
    // A second call while the popup is added closes it instead of stacking another. dismissBlock
    // is not called here directly; it runs through the callback registered when that popup was
    // shown.
    if (hasDisplayMiniShopCart()) {
        dismissMiniShopCart()
        return
    }
    // Without cart data, or with no card items, nothing is shown and no callbacks are registered.
    val shopCartData = pageData.minShopCartData ?: return
    if (shopCartData.cardItems.isNullOrEmpty()) return
    val miniShopCartDialogFragment = MiniShopCartDialogFragment().apply {
        // The keys are plain strings, and the consolidation model goes under "consolidationId".
        arguments = bundleOf(
            "cartId" to pageData.cartId,
            "shopCartData" to shopCartData,
            "sn" to pageData.sn,
            "rTraceId" to pageData.rTraceId,
            "restaurantId" to pageData.restaurantId,
            "shippingType" to pageData.shippingType,
            "consolidationId" to pageData.consolidationGoodsList,
            "showType" to pageData.showType,
            "schoolMealsInstitutionId" to pageData.schoolMealsInstitutionId,
        )
        // The callback is set on the instance itself rather than in the arguments bundle.
        this.topUpDialogShowCallback = topUpDialogShowCallback
    }
    // Each call that reaches this point registers a non-recursive callback for its own popup, which
    // triggers showBlock on attach and dismissBlock on destroy, then unregisters itself.
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)
            // The identity check keeps other fragments attaching to this manager from triggering
            // showBlock.
            if (f === miniShopCartDialogFragment) {
                showBlock?.invoke()
            }
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            if (f === miniShopCartDialogFragment) {
                // Unregistering on destroy stops this callback from firing again for later popups.
                fm.unregisterFragmentLifecycleCallbacks(this)
                dismissBlock?.invoke()
            }

        }
    }, false)
    miniShopCartDialogFragment.showAllowingStateLoss(this, containerId, MINI_SHOP_CART_TAG)
}

/**
 * 是否展示购物车弹框
 */
fun FragmentManager.hasDisplayMiniShopCart(): Boolean {
    val fragment = findFragmentByTag(MINI_SHOP_CART_TAG)
    // A tagged fragment that is no longer added counts as not displayed, so show will create a new
    // one.
    return fragment is MiniShopCartDialogFragment && fragment.isAdded
}

/**
 * 销毁购物车弹框
 */
fun FragmentManager.dismissMiniShopCart() {
    val fragment = findFragmentByTag(MINI_SHOP_CART_TAG)
    // Does nothing if no popup with the tag is found.
    if (fragment is MiniShopCartDialogFragment) {
        fragment.dismissAllowingStateLoss()
    }
}
