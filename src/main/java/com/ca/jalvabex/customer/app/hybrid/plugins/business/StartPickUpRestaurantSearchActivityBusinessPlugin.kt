/*
 * Opens the pickup restaurant search page and returns the user's chosen keyword to the hybrid
 * caller. executeInner stores the callback and its handle in fields, because the answer only
 * arrives later through onActivityResult. It launches the page for a result from the current
 * fragment if there is one, otherwise from the activity. The request code passed to that launch
 * must match the one checked in onActivityResult. A second call before the first result arrives
 * overwrites the stored callback, so only the latest caller is answered. A cancelled page produces
 * no callback at all.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.plugins.OnActivityResultListener
import ca.jalvabex.common.ktx.startActivityAnimEnter
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.pickup.common.PickUpRestaurantSearchListActivity
import com.jalvabex.hybrid.annotation.Plugin

/**
 * Description:打开自提餐厅搜索页面的插件，并将搜索结果返回
 */
@Plugin(methods = ["openSearchKeywordPage"])
class StartPickUpRestaurantSearchActivityBusinessPlugin : HBAsyncPluginImpl(),
    OnActivityResultListener {

    companion object {
        const val PARAM_SHIPPING_TYPE = "shippingType"
        const val PARAM_KEYWORD = "keyword"

        /**
         * 打开自提搜索页面的请求码
         */
        const val REQUEST_CODE_PICK_UP = 1002
    }

    /**
     * Held between executeInner and onActivityResult. Both stay null until the first call.
     */
    private var callback: OnHybridInvokeCallback? = null
    private var handleCallback: String? = null

    override fun executeInner(
        protocol: String,
        method: String,
        params: Map<String, Any?>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        this.callback = callback
        this.handleCallback = handleCallback
        // Absent parameters default to shipping type "0" and an empty keyword, so the extras are
        // never null.
        val shippingType = params?.get(PARAM_SHIPPING_TYPE)?.toString() ?: "0"
        val keyword = params?.get(PARAM_KEYWORD)?.toString() ?: ""
        // With a fragment, startActivityForResult routes the result through the fragment; with no
        // fragment it goes through the activity.
        getFragment()?.let {
            //打开自提搜索页面，注意这里用startActivityForResult
            startPickUpRestaurantSearchListActivityFromFragment(
                it,
                shippingType,
                keyword
            )
        } ?: run {
            startPickUpRestaurantSearchListActivityFromActivity(
                getActivity(),
                shippingType,
                keyword
            )
        }
    }

    private fun startPickUpRestaurantSearchListActivityFromFragment(
        fragment: Fragment,
        shippingType: String,
        keyword: String
    ) {
        val listIntent =
            Intent(
                fragment.requireContext(),
                PickUpRestaurantSearchListActivity::class.java
            )
        listIntent.putExtra(
            "KEY_RESTAURANTS_DEFAULT_SHIPPING_TYPE",
            shippingType
        )
        listIntent.putExtra(
            "KEY_RESTAURANTS_KEYWORD",
            keyword
        )
        // The request code is also sent as an extra, alongside being used as the
        // startActivityForResult code.
        listIntent.putExtra(
            "key_request_code",
            REQUEST_CODE_PICK_UP
        )

        fragment.startActivityForResult(listIntent, REQUEST_CODE_PICK_UP)
        // The enter animation is applied on the hosting activity after the launch, with the page
        // sliding in from the bottom.
        fragment.requireActivity()
            .startActivityAnimEnter(R.anim.activity_show_from_bottom, R.anim.activity_no_anima)
    }

    private fun startPickUpRestaurantSearchListActivityFromActivity(
        activity: FragmentActivity,
        shippingType: String,
        keyword: String
    ) {
        val listIntent = Intent(activity, PickUpRestaurantSearchListActivity::class.java)
        listIntent.putExtra("KEY_RESTAURANTS_DEFAULT_SHIPPING_TYPE", shippingType)
        listIntent.putExtra("KEY_RESTAURANTS_KEYWORD", keyword)
        listIntent.putExtra("key_request_code", REQUEST_CODE_PICK_UP)

        activity.startActivityForResult(listIntent, REQUEST_CODE_PICK_UP)
        activity.startActivityAnimEnter(R.anim.activity_show_from_bottom, R.anim.activity_no_anima)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and any non-OK result, such as the user backing out, are ignored and
        // leave the caller without a reply.
        if (requestCode == REQUEST_CODE_PICK_UP && resultCode == Activity.RESULT_OK) {
            // Either extra may be missing. It is then sent as a null value under its key rather
            // than omitted.
            val keyword = data?.getStringExtra("key_extra_key_word")
            val rTraceId = data?.getStringExtra("key_extra_r_trace_id")
            callback?.callback(
                handleCallback,
                HBResultEntity.success(
                    mapOf(
                        "keyword" to keyword,
                        "rTraceId" to rTraceId
                    )
                )
            )
        }
    }
}
