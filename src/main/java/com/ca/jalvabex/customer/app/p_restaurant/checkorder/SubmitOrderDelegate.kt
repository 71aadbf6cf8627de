package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import android.content.Context

import ca.jalvabex.common.base.view.auto_v2.AutoRefreshDelegateManager
import ca.jalvabex.common.base.view.auto_v2.EventDispatcherInterface
import ca.jalvabex.common.ktx.isHaveValue
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast

import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.ToastMsgBean
import com.ca.jalvabex.customer.app.restaurantdetail.observer.ShopCartSubscription
import com.ca.jalvabex.customer.app.restaurantdetail_ch.observer.RestaurantSingleTaskSubscription
import com.ca.jalvabex.customer.app.restaurants.dialog.DoPayDiffDialog

/**
 * With a null prompt no dialog is shown and the listener runs at once; with a prompt but no
 * content nothing happens at all.
 */
internal fun showSingleButtonDialog(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, clickSureButtonListener: (() -> Unit)? = null) {
    if (generalExceptionPrompt != null) {
        val content = generalExceptionPrompt.content ?: return
        content.showSingleButtonDialog(
            context,
            clickSure = true,
            clickAway = true,
            button = generalExceptionPrompt.button) { _, basePopupView ->
            clickSureButtonListener?.invoke()
            // The listener runs before the dismiss, so its work starts while the dialog is still
            // on screen.
            basePopupView?.dismiss()
        }?.showDialog()
    } else {
        clickSureButtonListener?.invoke()
    }
}

internal fun restaurantAutoRefreshEvent(restaurantId: String){
    val eventDispatcherInterface = AutoRefreshDelegateManager.instance() as EventDispatcherInterface
    // Refreshes visible pages through the dispatcher, then notifies the restaurant subscription
    // directly for this restaurant.
    eventDispatcherInterface.dispatchRefreshWhenVisibleEvent("REST_AUTO_REFRESH")
    // 同步通知 sync
    RestaurantSingleTaskSubscription.instance.notifyReFresh(restaurantId)
}

internal fun showToastMsg(msg: String?) {
    if (msg != null) {
        showToast(msg)
    }
}

internal fun requestMiniShop(cartId: String?, restaurantId: String?) {
    ShopCartSubscription.getInstance().afreshRequestMiniShopCart(cartId, restaurantId)
}

internal fun showDoPayDiffDialog(context: Context, msg: String?, unpaidOrderSn: String?) {
    // Nothing is shown for a null or empty message, even if unpaidOrderSn is set.
    if (!msg.isNullOrEmpty()){
        DoPayDiffDialog(context,msg,unpaidOrderSn).showDialog()
    }
}

/**
 * The mini shop refresh and the toast are independent; either, both or neither may run.
 */
internal fun checkSubCodeAndMsg(toastMsgBean: ToastMsgBean?, cartId: String?, restaurantId: String?) {
    if (toastMsgBean != null){
        if (toastMsgBean.isRequestMiniShop) requestMiniShop(cartId, restaurantId)
        // The not-null assertion relies on isHaveValue having checked msg.
        if (toastMsgBean.msg.isHaveValue()) showToast(toastMsgBean.msg!!)
    }
}
