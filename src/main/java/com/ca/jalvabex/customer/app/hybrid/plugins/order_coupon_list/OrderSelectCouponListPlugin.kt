/*
 * Bridges the hybrid call "orderSelectCouponList" to the native coupon selection screen and sends
 * the user's choice back to the web side. executeInner stores the callback and handle, reads order
 * fields from the params map with defaults, builds an OrderRequestEntity and starts
 * OrderSelectCouponV3Activity with request code 6. Later, onActivityResult matches that code and
 * turns the result into a success payload. The stored callback and handleCallback are the only
 * state the two methods share, so a second call made before the first result arrives replaces
 * them.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.order_coupon_list

import android.app.Activity
import android.content.Intent
import android.os.Build
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.plugins.OnActivityResultListener
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity
import com.ca.jalvabex.customer.app.p_coupon.select.view.OrderSelectCouponV3Activity
import com.ca.jalvabex.customer.app.p_coupon.select.view.RESULT_CODE_IGNORE_COUPON
import com.ca.jalvabex.model.coupon.Coupon
import com.jalvabex.hybrid.annotation.Plugin
import org.jetbrains.anko.startActivityForResult

@Plugin(methods = ["orderSelectCouponList"])
class OrderSelectCouponListPlugin : HBAsyncPluginImpl(), OnActivityResultListener {
    /**
     * Written by executeInner and read by onActivityResult; while it is null every reply is
     * dropped through the safe calls.
     */
    private var callback: OnHybridInvokeCallback? = null
    private var handleCallback: String? = null

    override fun executeInner(protocol: String?, method: String?, params: MutableMap<String, out Any?>?, extras: ByteArray?, handleCallback: String?, callback: OnHybridInvokeCallback?, error: OnHybridInvokeErrorCallback?) {
        this.callback = callback
        this.handleCallback = handleCallback
        // The callback is already stored when this returns, and no reply is sent for this call.
        if (activity == null || activity.isFinishing) {
            return
        }

        // A value that is missing or not a String gets the default, so a numeric cartId such as 12
        // is read as "" because the as? String cast fails.
        val institutionId = params?.get("institutionId") as? String ?: ""
        val addressListType = params?.get("addressListType") as? String ?: ""
        val cartId = params?.get("cartId") as? String ?: ""
        val shippingType = params?.get("shippingType") as? String ?: "30"
        val placeOrderSessionId = params?.get("placeOrderSessionId") as? String ?: ""
        val selectedCouponId = params?.get("selectedCouponId") as? String ?: ""
        val couponTypeName = params?.get("selectedCouponTypeName") as? String ?: ""

        // A shippingType that is not numeric, such as "abc", parses to null and becomes 30, the
        // same as the default.
        val entity = OrderRequestEntity.Builder()
                .setInstitutionId(institutionId)
                .setAddressType(addressListType)
                .setShopCartInfo(cartId)
                .setShippingType(shippingType.toIntOrNull() ?: 30)
                .setPlaceOrderSessionId(placeOrderSessionId)
                .build()

        // These extra keys must match what OrderSelectCouponV3Activity reads, and
        // "key_move_to_selected_coupon" is always false from this plugin.
        activity.startActivityForResult<OrderSelectCouponV3Activity>(REQUEST_CODE_SELECT_COUPON_LIST,
                "KEY_SELECT_COUPON" to entity,
                "key_coupon_id" to selectedCouponId,
                "key_coupon_type_name" to couponTypeName,
                "key_move_to_selected_coupon" to false)
    }

    /**
     * Only request code 6 is handled; a result with any other code gets no reply.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SELECT_COUPON_LIST -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            // API 33 and above use the typed getParcelableExtra overload, and
                            // older versions use the untyped one.
                            val coupon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                data.getParcelableExtra<Coupon>("KEY_SELECT_COUPONS_SELECTED", Coupon::class.java)
                            } else {
                                data.getParcelableExtra<Coupon>("KEY_SELECT_COUPONS_SELECTED")
                            }
                            if (coupon != null) {
                                callback?.callback(handleCallback, HBResultEntity.success(mapOf<String, String?>(
                                        EXTRA_DATA_COUPON_ID to coupon.id,
                                        EXTRA_DATA_COUPON_TYPE to coupon.typeName,
                                        EXTRA_DATA_NOT_USE to "0"
                                )))
                            } else {
                                // RESULT_OK without a coupon extra still reports notUse "0", but
                                // it leaves out the id and type keys.
                                callback?.callback(handleCallback, HBResultEntity.success(
                                        mapOf(EXTRA_DATA_NOT_USE to "0")
                                ))
                            }
                        } else {
                            // RESULT_OK with no Intent sends a success with no data.
                            callback?.callback(handleCallback, HBResultEntity.success())
                        }
                    }
                    // The coupon page reports that no coupon should be used
                    RESULT_CODE_IGNORE_COUPON -> {

                        // This is the only branch that sends notUse "1", and it blanks the id and
                        // type.
                        callback?.callback(handleCallback, HBResultEntity.success(
                                mapOf<String, String>(
                                        EXTRA_DATA_COUPON_ID to "",
                                        EXTRA_DATA_COUPON_TYPE to "",
                                        EXTRA_DATA_NOT_USE to "1"
                                )))
                    }
                    else -> {
                        // Any other result code, including RESULT_CANCELED, sends an empty
                        // success.
                        callback?.callback(handleCallback, HBResultEntity.success())
                    }
                }
            }
        }

    }

    companion object {
        /**
         * onActivityResult matches on this value alone, so any result that carries code 6 is
         * treated as a coupon result.
         */
        const val REQUEST_CODE_SELECT_COUPON_LIST = 6
        /**
         * These keys name the entries of the result map returned to the web caller.
         */
        const val EXTRA_DATA_COUPON_ID = "selectedCouponId"
        const val EXTRA_DATA_COUPON_TYPE = "selectedCouponType"
        const val EXTRA_DATA_NOT_USE = "notUse"
    }
}
