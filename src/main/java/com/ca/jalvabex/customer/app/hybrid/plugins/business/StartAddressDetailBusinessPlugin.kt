/*
 * Handles the hybrid "startAddressDetail" call by opening the address editor screen and sending
 * its result back to the web side. executeInner stores the caller's callback and handle and reads
 * the address JSON and order fields from params. It then launches an edit intent when the address
 * parses to a model, or a create intent otherwise, from the host fragment if one exists and from
 * the activity if not. onActivityResult later matches the request code and sends the returned
 * extras, flattened into a JSON map, through the stored callback. Because the callback is held in
 * fields, a second call made before a result arrives replaces the first caller's callback.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.plugins.OnActivityResultListener
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.common.ktx.toJson

import com.ca.jalvabex.address.create.view.activity.AddressCreateActivity
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["startAddressDetail"])
class StartAddressDetailBusinessPlugin : HBAsyncPluginImpl(), OnActivityResultListener {

    private companion object {
        /**
         * Request code that ties the launched address screen's result back to this plugin in
         * onActivityResult.
         */
        const val REQUEST_CODE_ADDRESS_CREATE = 1001
        const val KEY_ADDRESS = "address"
        const val KEY_RESTAURANT_ID = "restaurantId"
        const val KEY_SHIPPING_TYPE = "shippingType"
        const val KEY_BATCH_CODE = "batchCode"
        const val KEY_BULK_SN = "bulkSn"
        const val KEY_PAGE_SOURCE = "pageSource"
    }

    /**
     * Kept from the latest executeInner call so that onActivityResult, which runs later, can
     * reply; handleCallback identifies which web-side call the reply belongs to.
     */
    private var callback: OnHybridInvokeCallback? = null
    private var handleCallback: String? = null

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        this.callback = callback
        this.handleCallback = handleCallback
        // Each param is read with a safe cast, so a missing key or a value of another type becomes
        // null instead of throwing.
        val addressJson = params?.get(KEY_ADDRESS) as? String
        val restaurantId = params?.get(KEY_RESTAURANT_ID) as? String
        // Defaults to 1 when absent or not an Int; a number that arrives as a Long or Double also
        // fails the Int cast and falls back to 1.
        val shippingType = params?.get(KEY_SHIPPING_TYPE) as? Int ?: 1
        val batchCode = params?.get(KEY_BATCH_CODE) as? String
        val bulkSn = params?.get(KEY_BULK_SN) as? String
        val pageSource = params?.get(KEY_PAGE_SOURCE) as? String ?: ""
        // The parse result decides the flow: a model opens the edit screen prefilled with it, and
        // null opens an empty create form.
        val address = JsonParseUtils.parseObjectJson(addressJson, UserAddressModel::class.java)
        // A fragment host takes priority, so the result is delivered through the fragment rather
        // than the activity.
        if (fragment != null) {
            startAddressDetailFromFragment(fragment, restaurantId, shippingType, batchCode, bulkSn, pageSource, address)
            return
        }
        startAddressDetailFromActivity(activity, restaurantId, shippingType, batchCode, bulkSn, pageSource, address)
    }

    private fun startAddressDetailFromFragment(
        fragment: Fragment,
        restaurantId: String?,
        shippingType: Int,
        batchCode: String?,
        bulkSn: String?,
        pageSource: String,
        address: UserAddressModel?
    ) {
        // The lambda sets the order fields on its builder receiver; shippingType is passed as its
        // decimal string, so 1 becomes "1".
        val intent = address?.let { model ->
            AddressCreateActivity.getModifyAddressActivityIntent(fragment.requireContext(), model, {
                this.restaurantId = restaurantId
                this.shippingType = shippingType.toString()
                this.batchCode = batchCode
                this.bulkSn = bulkSn
            }, pageSource = pageSource)
        } ?: run {
            AddressCreateActivity.getCreateAddressActivityIntent(fragment.requireContext(), {
                this.restaurantId = restaurantId
                this.shippingType = shippingType.toString()
                this.batchCode = batchCode
                this.bulkSn = bulkSn
            }, pageSource = pageSource)
        }
        fragment.startActivityForResult(intent, REQUEST_CODE_ADDRESS_CREATE)
    }

    private fun startAddressDetailFromActivity(
        activity: FragmentActivity,
        restaurantId: String?,
        shippingType: Int?,
        batchCode: String?,
        bulkSn: String?,
        pageSource: String,
        address: UserAddressModel?
    ) {
        // Same create-or-edit choice as the fragment path; executeInner always supplies a non-null
        // shippingType here, defaulting to 1.
        val intent = address?.let { model ->
            AddressCreateActivity.getModifyAddressActivityIntent(activity, model, {
                this.restaurantId = restaurantId
                this.shippingType = shippingType.toString()
                this.batchCode = batchCode
                this.bulkSn = bulkSn
            }, pageSource = pageSource)
        } ?: run {
            AddressCreateActivity.getCreateAddressActivityIntent(activity, {
                this.restaurantId = restaurantId
                this.shippingType = shippingType.toString()
                this.batchCode = batchCode
                this.bulkSn = bulkSn
            }, pageSource = pageSource)
        }
        activity.startActivityForResult(intent, REQUEST_CODE_ADDRESS_CREATE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        FtLogger.v("onActivityResult", "requestCode: $requestCode, resultCode: $resultCode, data: ${data?.extras.toString()}")
        // Only this plugin's request code is forwarded, but resultCode is not checked, so
        // cancelled results are reported too.
        if (requestCode == REQUEST_CODE_ADDRESS_CREATE) {
            callback?.apply {
                // Strings, Ints, Booleans, Longs, Floats and Doubles are kept as they are, and any
                // other extra is converted to a JSON string so the map can be serialized; with no
                // extras, dataMap is null.
                val dataMap: Map<String, Any?>? = data?.extras?.keySet()?.associateWith { key ->
                    data.extras?.get(key).let {
                        if (it is String || it is Int || it is Boolean || it is Long || it is Float || it is Double) {
                            it
                        } else {
                            JsonParseUtils.parseObjectToJson(it)
                        }
                    }
                }
                // All three values are sent as strings, with data carrying the whole extras map as
                // a single JSON string.
                callback(handleCallback, HBResultEntity.success(
                    mapOf(
                        "requestCode" to requestCode.toString(),
                        "resultCode" to resultCode.toString(),
                        "data" to dataMap.toJson()
                    )
                ))
            }
        }
    }
}
