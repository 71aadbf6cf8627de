/*
 * Provides the default reactions to a checkout-check result for the callback-based
 * SubmitOrderDelegate, which uses this class when doSubmit gets no callback. On success it applies
 * the response's toast message and cart-reload flag, then opens either ConfirmOrderActivity or
 * CreateOrderActivity through the launcher it is handed. Each error case does one of two things.
 * It may show a single-button prompt through the file-level helpers in SubmitOrderDelegate.kt,
 * sometimes running a refresh or a navigation after the button. Or it forwards to an inner
 * delegate of SubmitOrderDelegate, which owns the page launcher and the pending request. The class
 * is open, so a caller can subclass it and override single cases.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.showMultiButtonDialog
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.window.WindowDelegate

import com.ca.jalvabex.customer.app.groupdelivery.view.GroupDeliveryActivity
import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams
import com.ca.jalvabex.customer.app.order.view.ConfirmOrderActivity
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity
import com.ca.jalvabex.customer.app.p_order.create.view.CreateOrderActivity
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate.BatchErrorDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate.BatchLotsAddressDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate.BulkAddressDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate.NormalDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate.PointDeliveryAddressDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.SubmitOrderDelegate.UserAddressDelegate
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.CheckOrderBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.GeneralExceptionPrompt
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.model.ToastMsgBean
import com.ca.jalvabex.customer.app.p_restaurant.checkorder.usecase.CheckOrderRequest
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.school_meals.SchoolMealsRestaurantActivity

open class SubmitOrderCallBackDelegate : SubmitOrderCallBackListener {

    override fun onSuccess(
        context: Context,
        windowDelegate: WindowDelegate<*>,
        request: CheckOrderRequest,
        checkBean: CheckOrderBean,
        isCacheAddressId: Boolean?,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // Runs before navigation, so a toast and a mini-shop cart reload requested by the response
        // still happen even though a new page opens; a null toastMsg does nothing.
        checkSubCodeAndMsg(checkBean.toastMsg, request.cartId, request.restaurantId)
        // orderMode is the value cached for CreateOrderActivity, and useOriginCreateOrderPage()
        // alone decides which of the two pages opens.
        startConfirmOrderPageActivity(context,
            checkBean.changeToConfirmOrderParams(),
            checkBean.orderMode,
            checkBean.useOriginCreateOrderPage(),
            launcher)
    }

    /**
     * SubmitOrderDelegate calls this for every business error before the code-specific method, so
     * a later case can add a second toast or cart reload on top of this one.
     */
    override fun showErrorMsgAndRequestMiniShop(toastMsgBean: ToastMsgBean?, cartId: String?, restaurantId: String?) {
        checkSubCodeAndMsg(toastMsgBean, cartId, restaurantId)
    }

    override fun orderGoodSoldOut(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?) {
        // With a null prompt, or a prompt without content, no dialog appears and nothing else
        // happens, since no follow-up block is passed.
        showSingleButtonDialog(context, generalExceptionPrompt)
    }

    /**
     * The delegate opens the bulk address page; when that page returns RESULT_OK with an address,
     * the delegate writes its id into the stored request and resubmits.
     */
    override fun skipBulkAddressPage(delegate: BulkAddressDelegate) {
        delegate.skipBulkAddressPage()
    }

    /**
     * Same pattern for pickup points: the delegate's launcher resubmits with the chosen point's
     * id.
     */
    override fun skipPointDeliveryAddressPage(delegate: PointDeliveryAddressDelegate) {
        delegate.skipPointDeliveryAddressPage()
    }

    /**
     * The delegate's launcher resubmits with the returned batch address id; restaurantId and
     * restaurantSn are passed to the page as they are.
     */
    override fun startBatLotsAddressActivity(delegate: BatchLotsAddressDelegate, context: Context, restaurantId: String?, restaurantSn: String?) {
        delegate.startBatLotsAddressActivity(context,restaurantId,restaurantSn)
    }

    /**
     * isSupportPickup is forwarded into the address-selection link that the delegate builds.
     */
    override fun skipUserAddressPage(delegate: UserAddressDelegate, isSupportPickup: Boolean) {
        delegate.skipUserAddressPage(isSupportPickup)
    }

    override fun restaurantErrorState(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?) {
        // 餐厅状态有问题
        showSingleButtonDialog(context,generalExceptionPrompt)
    }

    /**
     * The refresh runs after the button is pressed, or at once when the prompt is null; a prompt
     * with null content shows nothing and skips the refresh.
     */
    override fun restaurantSoldOut(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, restaurantId: String) {
        // 餐厅打烊
        showSingleButtonDialog(context, generalExceptionPrompt) {
            restaurantAutoRefreshEvent(restaurantId)
        }
    }

    /**
     * Toasts the raw error message (skipped when null), then reloads the mini-shop cart for the
     * given ids, passing them on even when they are null.
     */
    override fun goodsRefresh(msg: String?, cartId: String?, restaurantId: String?) {
        // 购物车商品下架 无效商品
        showToastMsg(msg)
        requestMiniShop(cartId, restaurantId)
    }

    /**
     * The dialog opens only when msg is neither null nor empty; SubmitOrderDelegate passes the
     * prompt's content here, not the server's error message.
     */
    override fun payDiff(context: Context, msg: String?, unpaidOrderSn: String?) {
        // 差价支付
        showDoPayDiffDialog(context, msg, unpaidOrderSn)
    }

    override fun showBatchLotsErrorDialog(
        delegate: BatchErrorDelegate,
        context: Context,
        msg: String?,
        restaurantId: String?
    ) {
        delegate.showBatchLotsErrorDialog(context, msg, restaurantId)
    }

    override fun showBatchGroupErrorDialog(
        delegate: BulkAddressDelegate,
        context: Context,
        msg: String?,
        groupId: String?
    ) {
        delegate.showBatchGroupErrorDialog(context, msg, groupId)
    }

    /**
     * Same flow as restaurantSoldOut: the restaurant refresh follows the button press, or runs at
     * once when the prompt is null.
     */
    override fun batchComplete(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, restaurantId: String) {
        // 餐厅拼量已结束
        showSingleButtonDialog(context, generalExceptionPrompt) {
            restaurantAutoRefreshEvent(restaurantId)
        }
    }

    /**
     * After the button, or immediately when the prompt is null, the mini-shop cart is reloaded for
     * the given ids.
     */
    override fun batchGoodsError(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, cartId: String?, restaurantId: String?) {
        // 餐厅拼量太大
        showSingleButtonDialog(context, generalExceptionPrompt) {
            requestMiniShop(cartId, restaurantId)
        }
    }

    /**
     * After the button, or at once when the prompt is null, SchoolMealsRestaurantActivity is
     * launched with a null second argument.
     */
    override fun schoolMealsOrderCutOffError(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, cartId: String?, institutionId: String?) {
        // 超过提交时间
        showSingleButtonDialog(context, generalExceptionPrompt) {
            SchoolMealsRestaurantActivity.launch(context,null)
        }
    }

    /**
     * Opens the batch lots page through the delegate; the lot id that page returns becomes the
     * request's bulkSn before a resubmit.
     */
    override fun startRestaurantBatchLotsActivity(context: Context, delegate: BatchErrorDelegate, restaurantId: String?) {
        delegate.startRestaurantBatchLotsActivity(context, restaurantId)
    }

    /**
     * The delegate shows a two-button dialog only when content is non-null; its continue button
     * resubmits the stored request with the CANCEL_REORDER source.
     */
    override fun showPursuitTimeOutDialog(context: Context, delegate: NormalDelegate, content: String?) {
        delegate.showPursuitTimeOutDialog(context,content)
    }

    /**
     * noEligibility is the request's own flag; the delegate uses it to decide whether the dialog's
     * choice triggers a resubmit.
     */
    override fun showSpecialGoodsVerifyErrorDialog(
        context: Context,
        delegate: NormalDelegate,
        noEligibility: Boolean?,
        generalExceptionPrompt: GeneralExceptionPrompt?
    ) {
        delegate.showSpecialGoodsVerifyErrorDialog(context,noEligibility,generalExceptionPrompt)
    }

    /**
     * Shows nothing unless the context passes isAvailable(), the prompt is non-null and it has
     * content; the two button labels come from the prompt's button and cancelButton.
     */
    override fun showBulkErrorChangeBulkDialog(context: Context?, generalExceptionPrompt: GeneralExceptionPrompt?, delegate: BatchErrorDelegate, restaurantId: String?) {
        if (context.isAvailable() && generalExceptionPrompt != null) {
            val content = generalExceptionPrompt.content ?: return
            // Both buttons report groupItemPuechaseCheck with "1" as the first value and then
            // dismiss; the second value is "1" for the right button and "0" for the left. Only the
            // right button opens the group delivery list, with an empty string argument.
            content.showMultiButtonDialog(
                context!!,
                rightButton = generalExceptionPrompt.button,
                leftButton = generalExceptionPrompt.cancelButton,
                rightClickBlock = { view, basePopupView ->
                    //跳转到拼单列表
                    GroupDeliveryActivity.launchGroupDeliveryActivity(context,"")
                    RestaurantGioEventTracker.groupItemPuechaseCheck("1", "1")
                    basePopupView?.dismiss()
                },
                leftClickBlock = { view, basePopupView ->
                    // 点击关闭弹框，弹框消失，埋点
                    RestaurantGioEventTracker.groupItemPuechaseCheck("1", "0")
                    basePopupView?.dismiss()
                })?.showDialog()
        }
    }

    /**
     * Same guards as showBulkErrorChangeBulkDialog; the single button only tracks the "0" close
     * event and dismisses, without resubmitting.
     */
    override fun showBulkErrorChangeGoodsDialog(context: Context?, generalExceptionPrompt: GeneralExceptionPrompt?) {
        if (context.isAvailable() && generalExceptionPrompt != null) {
            val content = generalExceptionPrompt.content ?: return
            content.showSingleButtonDialog(
                context!!,
                rightButton = generalExceptionPrompt.button) { view, basePopupView ->
                // 点击关闭弹框，弹框消失，埋点
                RestaurantGioEventTracker.groupItemPuechaseCheck("1", "0")
                basePopupView?.dismiss()
            }?.showDialog()
        }
    }

    /**
     * Only msg is used, so a null msg shows nothing for that code.
     */
    override fun defaultError(code: Int, msg: String?, data: CheckOrderBean?) {
        showToastMsg(msg)
    }


    /**
     * preOrderResult is stored in SubmitProOrderDataCacheManager only on the CreateOrderActivity
     * path, before that activity starts; the ConfirmOrderActivity path leaves the cache untouched.
     */
    private fun startConfirmOrderPageActivity(context: Context,
                                              params: ConfirmOrderParams?,
                                              preOrderResult: PreOrderEntity?,
                                              useOriginCreateOrderPage: Boolean,
                                              launcher: ActivityResultLauncher<Intent>?) {
        if (useOriginCreateOrderPage) {
            ConfirmOrderActivity.startConfirmOrderPageActivity(context, params, launcher)
        } else {
            SubmitProOrderDataCacheManager.setPreOrderData(preOrderResult)
            CreateOrderActivity.startCreateOrderActivity(context, params, launcher)
        }
    }

    /**
     * Empty by default. SubmitOrderDelegate calls it with true only when the confirm page finishes
     * with RESULT_OK and a KEY_REFRESH_FOR_RESULT extra equal to CONFIRM_ORDER_REFRESH.
     */
    override fun onConfirmOrderActivityResult(isRefreshActivity: Boolean) {

    }

    companion object {
        /**
         * Same text that the result launchers compare against the KEY_REFRESH_FOR_RESULT extra,
         * although they use the string literal rather than this constant.
         */
        const val CONFIRM_ORDER_REFRESH = "confirmOrderRefresh"
    }
}
