/*
 * Opens a page from a link for the hybrid method startActivityForResult and, when a request code
 * is given, later sends that page's result back to the caller. executeInner checks the link and
 * stores the caller's callback pair in requestSparseArray under the request code. It then launches
 * through LinkSkipActivityManager from the fragment if one is set, otherwise from the activity.
 * onActivityResult takes the stored pair back out by request code and reports the result code, the
 * request code and the extras. Without a request code the page opens without waiting for a result,
 * and nothing is stored.
 */
package ca.jalvabex.common.hybrid.plugins.impl

import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.hybrid.common.plugins.PluginsErrorCallbackMsg
import ca.jalvabex.android.hybrid.core.HybridCatchExceptionHandler
import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity
import ca.jalvabex.android.hybrid.core.exception.HBParamsErrorException
import ca.jalvabex.android.hybrid.core.plugins.HBAsyncPluginImpl
import ca.jalvabex.android.hybrid.core.plugins.OnActivityResultListener
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.ktx.toJson

import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.jalvabex.hybrid.annotation.Plugin

/**
 * 开启一个有返回结果的 activity
 * 参数：link
 *  打开目标 activity 的链接
 */
@Plugin(methods = ["startActivityForResult"])
class StartActivityForResultPlugin : HBAsyncPluginImpl(), OnActivityResultListener {

    private companion object {
        @Deprecated("")
        const val KEY_LINK = "link"

        @Deprecated("")
        const val KEY_REQUEST_CODE = "requestCode"
    }

    //保存插件的请求参数
    private val requestSparseArray =
        mutableMapOf<Int, PluginRequestSourceRequest>()

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: Map<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A missing, empty or blank link is a parameter error, and the call returns before
        // anything is stored or opened.
        val linkParam = params?.get(KEY_LINK)?.toString()
        if (linkParam.isNullOrEmptyOrBlank()) {
            HybridCatchExceptionHandler.handleException(
                error, handleCallback, HBParamsErrorException.of(
                    protocol, PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        }

        // The code is parsed from its text form. "12" gives 12, while "abc" or "12.0" give null,
        // which means a plain launch with no stored callback.
        val requestCode = params?.get(KEY_REQUEST_CODE)?.toString()?.toIntOrNull()
        requestCode?.let {
            // A second call with the same code replaces the earlier pair, so only the latest
            // caller receives that result.
            requestSparseArray[requestCode] =
                PluginRequestSourceRequest(callback, handleCallback)
        }

        if (fragment != null) {
            startActivityForResult(fragment, linkParam!!, requestCode)
        } else {
            startActivityForResult(activity, linkParam!!, requestCode)
        }
    }

    private fun startActivityForResult(
        activity: FragmentActivity, link: String, requestCode: Int?
    ) {
        if (requestCode != null) {
            LinkSkipActivityManager.startSkipActivityForResult(
                activity = activity, link = link, requestCode = requestCode
            )
        } else {
            LinkSkipActivityManager.startSkipActivity(activity = activity, link)
        }

    }

    private fun startActivityForResult(
        fragment: Fragment, link: String, requestCode: Int?
    ) {
        if (requestCode != null) {
            LinkSkipActivityManager.startSkipActivityForResult(
                fragment = fragment, link = link, requestCode = requestCode
            )
        } else {
            LinkSkipActivityManager.startSkipActivity(fragment = fragment, link)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // remove is used rather than get, so each stored pair answers at most one result. Codes
        // this plugin did not store are ignored.
        val request = requestSparseArray.remove(requestCode)
        if (request != null) {
            val callback = request.callback
            if (callback != null) {
                val handleCallback = request.handleCallback
                callback.callback(handleCallback, HBResultEntity.success(mapOf<String, Any?>(
                    "resultCode" to resultCode,
                    "requestCode" to requestCode,
                    "data" to data?.extras?.keySet()?.associate { key ->
                        key to data.extras?.get(key).let {
                            // Extras of these simple types go into the map unchanged, and any
                            // other value is first turned into JSON by JsonParseUtils. For extras
                            // {"id": 5, "item": obj}, the map holds 5 and obj's JSON text, and
                            // toJson then serializes the whole map.
                            if (it is String || it is Int || it is Boolean || it is Long || it is Float || it is Double) {
                                it
                            } else {
                                JsonParseUtils.parseObjectToJson(it)
                            }
                        }
                    }.toJson()
                )))

            }
        }
    }

}
