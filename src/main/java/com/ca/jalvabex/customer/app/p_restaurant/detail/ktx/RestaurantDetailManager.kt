/*
 * Turns cart alert messages from the backend into user feedback and sends Sentry events for
 * restaurant-detail failures. showAddOrReduceGoodsAlertDialog routes by alert code: two codes open
 * conflict dialogs whose buttons run the caller's changeClickBlock or open the group-delivery
 * screen, an ALERT type opens a single-button dialog, and any other alert becomes a toast. Each UI
 * helper returns without showing anything when the context fails isAvailable or the message is
 * missing. The report methods build events through SentryMetricsV2.captureEvent under module
 * "RestaurantDetail" and replace null strings with empty ones, and the class keeps no state of its
 * own.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.ktx

import android.content.Context
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.isAvailable
import ca.jalvabex.common.ktx.showMultiButtonDialog
import ca.jalvabex.common.ktx.showSingleButtonDialog
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.groupdelivery.view.GroupDeliveryActivity
import com.ca.jalvabex.customer.app.p_restaurant.common.utils.RestaurantGioEventTracker
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean

class RestaurantDetailManager {
    companion object {

        /**
         * The instance is created on first access under a lock, so concurrent first callers get
         * the same object; the public constructor still allows separate instances.
         */
        val instance: RestaurantDetailManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RestaurantDetailManager()
        }

        /**
         * This value of alterType picks the modal dialog instead of a toast in
         * showAddOrReduceGoodsAlertDialog.
         */
        const val ALERT = "ALERT"
    }

    /**
     * 加减购物车 或者 更新商品增减
     * @param context
     * @param alertMesage 后台返回的提示实体类
     * @param changeClickBlock 更变商品点击事件 增减商品接口需要
     * @return 是否弹出了团购冲突对话框
     */
    fun showAddOrReduceGoodsAlertDialog(
        context: Context?, alertMesage: MiniShopCartBean.AlertMessage?,
        changeClickBlock: (() -> Unit)? = null): Boolean {
        // A null alertMesage gives a null code, so it falls to the else branch, where both the
        // dialog and the toast helpers return early because the message is null.
        when (alertMesage?.code) {
            70123 -> {//团购与普通商品冲突
                showBulkErrorChangeBulkDialog(context, alertMesage, changeClickBlock)
                // Returning true tells the caller that a conflict dialog was requested, even if
                // the helper returned early because the context was unavailable or the message was
                // null.
                return true
            }
            70124 -> {//普通商品与团购商品冲突
                showBulkErrorChangeGoodsDialog(context, alertMesage, changeClickBlock)
                return true
            }
            else -> {
                // For example, alterType "ALERT" with message "Sold out" opens a dialog with one
                // got-it button; any other alterType, including null, shows the same text as a
                // toast.
                if (alertMesage?.alterType == ALERT) {
                    showAlertDialog(context, alertMesage.message)
                } else {//其余情况 Toast 提示
                    showAlertToast(context, alertMesage?.message)
                }
                // False means that only a plain alert or toast was attempted, not a conflict
                // dialog.
                return false
            }
        }
    }

    /**
     * 显示团购与普通商品冲突 对话框
     */
    private fun showBulkErrorChangeBulkDialog(context: Context?, alertMesage: MiniShopCartBean.AlertMessage?,
                                              changeClickBlock: (() -> Unit)? = null) {
        // After this guard the code treats context as non-null through context!!, so the guard
        // must stay before any use of context.
        if (!context.isAvailable() || alertMesage == null) {
            return
        }
        // No dialog appears when the message text is null. The left button logs tracking "0","0",
        // dismisses the dialog and then runs changeClickBlock; the right button logs "0","1" and
        // opens GroupDeliveryActivity with an empty string instead, without calling
        // changeClickBlock.
        alertMesage.message?.let { mesage ->
            mesage.showMultiButtonDialog(context!!, isDismissOnBackPressed = true, isDismissOnTouchOutside = true,
                leftButton = context.getString(R.string.bulk_goods_change_goods),
                rightButton = context.getString(R.string.bulk_goods_change_bulk),
                leftClickBlock = { _, pop ->
                    RestaurantGioEventTracker.groupItemPuechaseCheck("0", "0")
                    pop?.dismiss()
                    changeClickBlock?.invoke()
                }, rightClickBlock = { _, pop ->
                    RestaurantGioEventTracker.groupItemPuechaseCheck("0", "1")
                    pop?.dismiss()
                    GroupDeliveryActivity.launchGroupDeliveryActivity(context, "")
                })?.showDialog()
        }
    }

    /**
     * 显示普通商品与团购商品冲突 对话框
     */
    fun showBulkErrorChangeGoodsDialog(context: Context?, alertMesage: MiniShopCartBean.AlertMessage?,
                                       changeClickBlock: (() -> Unit)? = null) {
        // This method is public, unlike the other conflict dialog, and uses the same context and
        // null guard.
        if (!context.isAvailable() || alertMesage == null) {
            return
        }
        // The single got-it button both dismisses the dialog and runs changeClickBlock, so
        // confirming this conflict still triggers the caller's change action.
        alertMesage.message?.let { mesage ->
            mesage.showSingleButtonDialog(context!!, isDismissOnBackPressed = true, isDismissOnTouchOutside = true,
                rightButton = context.getString(R.string.creditCardHint_got_it), clickBlock = { view, pop ->
                pop?.dismiss()
                changeClickBlock?.invoke()
            })?.showDialog()
        }
    }

    /**
     * 提示框
     * @param context
     * @param message 消息
     */
    fun showAlertDialog(context: Context?, message: String?) {
        // Null, empty or blank messages are rejected here, which is what lets message!! below
        // hold.
        if (!context.isAvailable() || !message.isNotNullOrEmptyOrBlank()) {
            return
        }
        // Only a dismiss button is offered. Unlike the conflict dialogs, no callback runs and no
        // back-press or outside-touch flags are passed.
        message!!.showSingleButtonDialog(context!!,
            rightButton = context.getString(R.string.creditCardHint_got_it),
            clickBlock = { _, pop ->
                pop?.dismiss()
            }
        ).showDialog()
    }

    /**
     * Toast 提示
     */
    fun showAlertToast(context: Context?, message: String?) {
        // This is the same guard as showAlertDialog, so blank text never produces an empty toast.
        if (!context.isAvailable() || !message.isNotNullOrEmptyOrBlank()) return

        if (context != null) {
            context.showToast(message)
        }
    }

    /**
     * 商品券自动兑换前置失败，进行Sentry预警
     * @param restaurantId 商家id
     * @param couponId 券id
     * @param code code
     * @param message message
     */
    fun reportSentryForExchangePreProcessingFailedError(restaurantId: String?, couponId: String?, code: Int?, message: String?) {
        // The code is put into a string template, so a null code is sent as the text "null", while
        // null ids and messages become empty strings.
        SentryMetricsV2.captureEvent {
            module("RestaurantDetail")
            eventKey("RestaurantExchangePreProcessingFailed")
            message { message("商品券自动兑换前置失败") }
            eventExtra(
                mapOf(
                    "restaurantId" to (restaurantId ?: ""),
                    "couponId" to (couponId ?: ""),
                    "code" to "$code",
                    "message" to (message ?: "")
                )
            )
        }
    }

    /**
     * 商家id为空
     * @param wechatId
     * @param shippingType
     */
    fun reportSentryForRestaurantIdEmptyError(wechatId: Int, shippingType: Int) {
        // Unlike the other reports, these extras hold raw Int values rather than strings.
        SentryMetricsV2.captureEvent {
            module("RestaurantDetail")
            eventKey("RestaurantIdEmpty")
            message { message("商家id为空") }
            eventExtra(mapOf(
                "wechatId" to wechatId,
                "shippingType" to shippingType
            ))
        }
    }

    /**
     * 菜品分类为空抛出Sentry预警
     * @param restaurantId 商家id
     * @param shippingType
     * @param sn
     */
    fun reportSentryForCategoriesEmpty(restaurantId: String?, shippingType: Int, sn: String?) {
        SentryMetricsV2.captureEvent {
            module("RestaurantDetail")
            eventKey("GoodCategoriesEmpty")
            message { message("菜品分类为空") }
            // restaurantId goes into the tags as well as the extras, so events can be filtered by
            // restaurant.
            eventTags(mapOf("restaurantId" to (restaurantId ?: "")))
            eventExtra(mapOf(
                "restaurantId" to (restaurantId ?: ""),
                "shippingType" to "${shippingType}",
                "sn" to (sn ?: "")
            ))
        }
    }

    /**
     * 已登录但优惠接口返回的 cartId 为空时，进行Sentry预警
     * @param restaurantId
     * @param shippingType
     * @param sn
     */
    fun reportSentryRestaurantCartIdEmpty(restaurantId: String?, shippingType: Int,
                                                   sn: String?, response: ChRestaurantDetailDiscountBean?, source: String) {
        // A report needs both conditions: the user is logged in and cartId is null, empty or
        // blank. A null response also yields a null cartId here.
        if (UserInfoHolder.getmInstance().isLogin()) {//仅已登录时判断，避免未登录时产生预警
            if (response?.cartId.isNullOrEmptyOrBlank()) {
                // The whole response is converted to JSON before capture so that its contents go
                // out with the event.
                val responseJson = JsonParseUtils.parseObjectToJson(response)
                SentryMetricsV2.captureEvent {
                    module("RestaurantDetail")
                    eventKey("CartIdEmpty")
                    // source is put in front of the fixed text, so each call site can be told
                    // apart in the event message.
                    message { message(source + "优惠小接口cartId返回为空") }
                    eventTags(mapOf("restaurantId" to (restaurantId ?: "")))
                    eventExtra(
                        mapOf(
                            "restaurantId" to (restaurantId ?: ""),
                            "shippingType" to "${shippingType}",
                            "sn" to (sn ?: ""),
                            "response" to responseJson
                        )
                    )
                }
            }
        }
    }

    /**
     * 无法查询到该商家时，进行Sentry预警
     */
    fun reportSentryRestaurantFindNothing(restaurantId: String?) {
        SentryMetricsV2.captureEvent {
            module("RestaurantDetail")
            eventKey("RestaurantRemovedSeller")
            message { message("无法查询到该商家") }
            eventTags(mapOf("restaurantId" to (restaurantId ?: "")))
            // wechatId is read from ApplicationMemory when the report is made, not passed in by
            // the caller.
            eventExtra(
                mapOf(
                    "restaurantId" to (restaurantId ?: ""),
                    "wechatId" to ApplicationMemory.getInstance().getCountryAndWeChatId()
                )
            )
        }
    }

    /**
     * 商家详情请求失败预警上报
     * @param restaurantId 商家id
     * @param shippingType
     * @param sn
     * @param reason 异常原因标记
     * @param code 返回code
     */
    fun reportSentryRestaurantDetailError(restaurantId: String?, shippingType: Int?, sn: String?, reason: String?, code: Int?) {
        SentryMetricsV2.captureEvent {
            module("RestaurantDetail")
            eventKey("RequestRestaurantFailure")
            message { message("无法查询到该商家") }
            // code.toString() on a null Int gives "null", the same text the extras get from the
            // template below.
            eventTags(mapOf(
                "restaurantId" to (restaurantId ?: ""),
                "reason" to (reason ?: ""),
                "code" to code.toString()
            ))
            eventExtra(
                mapOf(
                    "restaurantId" to (restaurantId ?: ""),
                    "shippingType" to "${shippingType}",
                    "sn" to (sn ?: ""),
                    "reason" to (reason ?: ""),
                    "code" to "${code}",
                    "wechatId" to ApplicationMemory.getInstance().getCountryAndWeChatId()
                )
            )
        }
    }


    /**
     * 商详加载失败需要图形验证码
     * @param restaurantId
     */
    fun reportSentryRestaurantCaptchaWar(restaurantId: String?) {
        // The extras use the key restId here, not restaurantId as the other reports do.
        SentryMetricsV2.captureEvent {
            module("RestaurantDetail")
            eventKey("RestDetail2110Error")
            message { message("商详加载失败需要图形验证码") }
            eventExtra(mapOf("restId" to (restaurantId ?: "")))
        }
    }

    /**
     * 商详加载失败需要验证码，验证码校验后继续接口成功
     * @param restaurantId
     */
    fun reportSentryRestaurantCaptchaSuccess(restaurantId: String?) {
        // This uses the same restId extra as the captcha warning event, so the two events can be
        // matched by restaurant.
        SentryMetricsV2.captureEvent {
            module("RestaurantDetail")
            eventKey("RestDetail2110CheckSuccess")
            message { message("商详图形验证码验证后继续接成功") }
            eventExtra(mapOf("restId" to (restaurantId ?: "")))
        }
    }

}
