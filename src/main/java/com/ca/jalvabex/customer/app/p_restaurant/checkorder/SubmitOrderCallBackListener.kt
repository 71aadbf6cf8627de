/*
 * Defines every outcome a checkout-check request can report to the UI: a success hook carrying the
 * parsed CheckOrderBean and a page launcher, a hook for the confirm page's result, and one method
 * per server error case. SubmitOrderDelegate calls showErrorMsgAndRequestMiniShop for every
 * business error. For most codes it then calls one code-specific method, and for codes it does not
 * map it calls defaultError. Methods that take an inner delegate of SubmitOrderDelegate let the
 * implementation choose whether to open a page. The delegate itself holds the launcher and
 * resubmits the stored request when the page returns a selection.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import ca.jalvabex.common.window.WindowDelegate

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

/**
 * SubmitOrderDelegate maps codes as follows: 70101, 70102, 70112 to restaurantErrorState; 70103,
 * 70111 to goodsRefresh; 70104 restaurantSoldOut; 70119 payDiff; 70121 showPursuitTimeOutDialog;
 * 70201 showBatchLotsErrorDialog; 70202 showBatchGroupErrorDialog; 70203 batchComplete; 70204
 * batchGoodsError; 70206 startRestaurantBatchLotsActivity; 70207
 * showSpecialGoodsVerifyErrorDialog; 70301 orderGoodSoldOut; 70302 skipBulkAddressPage; 70303
 * skipPointDeliveryAddressPage; 70304 startBatLotsAddressActivity; 70305 skipUserAddressPage;
 * 70310 and 70311 to the two bulk dialogs; 903008 schoolMealsOrderCutOffError. Codes 70212 and
 * 70401 only toast, reaching the listener only through showErrorMsgAndRequestMiniShop.
 */
interface SubmitOrderCallBackListener {

    /**
     * 预订单数据成功后回调。
     * 具体参数，参考 [CheckOrderRequest]
     */
    fun onSuccess(
        context: Context,
        windowDelegate: WindowDelegate<*>,
        request: CheckOrderRequest,
        checkBean: CheckOrderBean,
        isCacheAddressId : Boolean?,
        launcher: ActivityResultLauncher<Intent>
    )

    /** Confirm页面跳转后回调此方法
     * @isRefreshActivity  是否要刷新当前页面（比如配送时间更改后，页面刷新）
     * */
    fun onConfirmOrderActivityResult(isRefreshActivity: Boolean)

    /**
     * 错误msg提示，并且重新请求mini shop接口
     */
    fun showErrorMsgAndRequestMiniShop(toastMsgBean: ToastMsgBean?, cartId: String?, restaurantId: String?)

    /**
     * 餐厅排量变动
     */
    fun showBulkErrorChangeBulkDialog(context: Context?, generalExceptionPrompt: GeneralExceptionPrompt?, delegate: BatchErrorDelegate, restaurantId: String?)

    /**
     * 修改商品数量
     */
    fun showBulkErrorChangeGoodsDialog(context: Context?, generalExceptionPrompt: GeneralExceptionPrompt?)

    /**
     * 餐厅状态异常
     */
    fun restaurantErrorState(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?)

    /**
     * 餐厅打烊
     */
    fun restaurantSoldOut(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, restaurantId: String)

    /**
     * 商品已报废，请刷新后再下单
     */
    fun orderGoodSoldOut(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?)

    /**
     * 选择的商品里存在报废商品，请重新选择商品或者刷新
     */
    fun goodsRefresh(msg: String?, cartId: String?, restaurantId: String?)

    /**
     * 有差价的弹框
     */
    fun payDiff(context: Context, msg: String?, unpaidOrderSn: String?)

    /**
     * 餐厅拼量已结束
     */
    fun batchComplete(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, restaurantId: String)

    /**
     * 拼量商品错误
     */
    fun batchGoodsError(context: Context, generalExceptionPrompt: GeneralExceptionPrompt?, cartId: String?, restaurantId: String?)

    /**
     * 超过提交时间的报错
     */
    fun schoolMealsOrderCutOffError(
        context: Context,
        generalExceptionPrompt: GeneralExceptionPrompt?,
        cartId: String?,
        institutionId: String?
    )

    /**
     * 展示拼量等错误提示窗口
     */
    fun showBatchLotsErrorDialog(delegate: BatchErrorDelegate, context: Context, msg: String?, restaurantId: String?)

    /**
     * 拼单时的拼量等错误提示窗口
     */
    fun showBatchGroupErrorDialog(delegate: BulkAddressDelegate,context: Context, msg: String?, groupId: String?)

    /**
     * 跳转餐厅批量选购
     */
    fun startRestaurantBatchLotsActivity(context: Context,delegate: BatchErrorDelegate, restaurantId: String?);

    /**
     * 批量店铺点单
     */
    fun startBatLotsAddressActivity(delegate: BatchLotsAddressDelegate, context: Context, restaurantId: String?, restaurantSn: String?)


    /**
     * 拼单页面，先询问时间
     */
    fun showPursuitTimeOutDialog(context: Context,delegate: NormalDelegate, content: String?)

    /**
     * 拼单中，选择地址
     */
    fun skipBulkAddressPage(delegate: BulkAddressDelegate)

    /**
     * 用户选择地址。进入选择地址页
     */
    fun skipUserAddressPage(delegate: UserAddressDelegate, isSupportPickup: Boolean)

    /**
     * 选择自提点
     */
    fun skipPointDeliveryAddressPage(delegate: PointDeliveryAddressDelegate)

    /**
     * 特殊商品校验失败提示
     */
    fun showSpecialGoodsVerifyErrorDialog(
        context: Context,
        delegate: NormalDelegate,
        noEligibility: Boolean?,
        generalExceptionPrompt: GeneralExceptionPrompt?
    )

    /**
     * 默认的错误提示使用Toast。
     */
    fun defaultError(code: Int, msg: String?, data: CheckOrderBean?)
}
