/*
 * Handles the hybrid "router" call by reading a link from the params and either opening a Flutter
 * or hybrid web screen for a result, or passing the link to LinkSkipActivityManager and answering
 * success at once. executeInner validates the link and stores callback and handleCallback in
 * fields. It then chooses a branch from the link's last path segment and the needReturnValue flag.
 * On the result branch, startTargetActivity extracts the "query" parameter and hands it to
 * startFlutter or startH5, which start an activity for result with their own request code.
 * onActivityResult later answers the stored callback. The Flutter branch may first run a login
 * flow and launch only after login succeeds.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.activityController

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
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
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil
import ca.jalvabex.common.entity.FlutterLinkQueryData
import ca.jalvabex.common.utils.UserInfoHolder

import com.ca.jalvabex.customer.app.hybrid.CommonHybridWebView
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.jalvabex.hybrid.annotation.Plugin

@Plugin(methods = ["router"])
class RouterPlugin : HBAsyncPluginImpl(), OnActivityResultListener {
    /**
     * Set on each call that passes link validation, so onActivityResult can answer that call
     * later; a newer call replaces both fields, and only the latest call can receive a result.
     */
    private var callback: OnHybridInvokeCallback? = null
    private var handleCallback: String? = null

    override fun executeInner(
        protocol: String?,
        method: String?,
        params: MutableMap<String, Any>?,
        extras: ByteArray?,
        handleCallback: String?,
        callback: OnHybridInvokeCallback?,
        error: OnHybridInvokeErrorCallback?
    ) {
        // A null or empty params map fails with the empty-param error, and no callback is stored.
        if (params.isNullOrEmpty()) {
            HybridCatchExceptionHandler.handleException(
                error,
                handleCallback,
                HBParamsErrorException.of(
                    protocol,
                    PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                )
            )
            return
        } else {
            // A missing "link" key and an empty link string both fail with the same error as empty
            // params.
            val fullLink = params[LINK]?.toString() ?: ""
            if (fullLink.isEmpty()) {
                HybridCatchExceptionHandler.handleException(
                    error,
                    handleCallback,
                    HBParamsErrorException.of(
                        protocol,
                        PluginsErrorCallbackMsg.PLUGINS_ERROR_MSG_PARAM_IS_EMPTY.msg
                    )
                )
                return
            }
            SentryMetricsV2.addBreadcrumb(
                message = "router跳转", category = "behavior", data = mapOf("link" to fullLink)
            )
            // Stored before any launch because the answer on the result branch comes from
            // onActivityResult, not from this method.
            this.callback = callback
            this.handleCallback = handleCallback
            // Only the exact string "1" asks for a return value; anything else, including an
            // absent key, takes the direct-skip branch.
            val needReturnValue = params[PARAM_NEED_RETURN]?.toString() ?: ""
            // A parse failure is reported to metrics and leaves uri null, so getLastPathSegment
            // yields null and the call falls through to the direct-skip branch.
            val uri = try {
                Uri.parse(fullLink)
            } catch (e: Exception) {
                SentryMetricsV2.captureMessage(
                    "RouterPlugins", "Link_Skip_Failed", "fullLink parse Uri failed= $fullLink"
                )
                null
            }
            //是否需要返回值
            val lastPath = getLastPathSegment(uri)
            // For example, a link ending in "/flutter" with needReturnValue "1" opens Flutter for
            // a result, while the same link without the flag goes to LinkSkipActivityManager; no
            // success is sent here on the result branch.
            if ((lastPath == FLUTTER || lastPath == HYBRID_WEB) && needReturnValue == "1") {
                startTargetActivity(lastPath, fullLink, uri as Uri)
            } else {
                val appId = params[APP_ID]?.toString() ?: ""
                //是否是仅支持GooglePlay
                val googlePlay = params[PARAM_IS_ONLY_GOOGLE_PLAY]?.toString() ?: ""
                // appId and googlePlay are passed as empty strings when their keys are absent.
                LinkSkipActivityManager.skipActivity(
                    activity, fullLink, appId, googlePlay, "1"
                )
                // Success is reported once skipActivity returns, without waiting for any screen
                // result.
                callback?.callback(handleCallback, HBResultEntity.success())
            }
        }
        return
    }

    private fun startTargetActivity(lastPath: String?, fullLink: String, uri: Uri) {
        // Yields the decoded "query" value only for links shaped like getUriQuery expects,
        // otherwise "" or null.
        val queryParam = uri.let { getUriQuery(it) }
        if (lastPath == FLUTTER) {
            startFlutter(queryParam, fullLink)
        } else if (lastPath == HYBRID_WEB) {
            startH5(queryParam, fullLink)
        }

    }

    /**
     * 跳转到h5
     */
    private fun startH5(query: String?, fullLink: String) {
        // The query string is JSON; only its "url" entry is used.
        val h5QueryData = JsonParseUtils.parseObjectJson(query, HashMap::class.java)
        val url = h5QueryData?.get("url")?.toString() ?: ""
        // A missing, blank or unparseable query fails the call, and the message includes the full
        // link.
        if (url.isNullOrEmptyOrBlank()) {
            callback?.callback(
                handleCallback, HBResultEntity.fail("打开H5路由失败 url==$fullLink")
            )
            return
        }
        val intent = Intent(activity, CommonHybridWebView::class.java)
        intent.putExtra("url", url)
        // The fragment is preferred when present; either way, the result carries H5_REQUEST_CODE,
        // which onActivityResult matches.
        if (fragment != null) {
            fragment.startActivityForResult(intent, H5_REQUEST_CODE)
        } else {
            activity!!.startActivityForResult(intent, H5_REQUEST_CODE)
        }

    }

    /**
     * 跳转到flutter
     */
    private fun startFlutter(query: String?, fullLink: String) {
        // A parse result whose path is null, empty or blank is treated as absent, and the run
        // block below answers with a failure.
        val flutterQueryData = JsonParseUtils.parseObjectJson(query, FlutterLinkQueryData::class.java)
        val queryData = flutterQueryData?.let {
            if (it.path.isNotNullOrEmptyOrBlank()) {
                it
            } else {
                null
            }
        }
        queryData?.let {
            // When login is required and the user is logged out, the launch is deferred to
            // loginSuccess and skipped if the activity is finishing by then.
            if (it.needLogin() && !UserInfoHolder.getmInstance().isLogin) {
                FTLoginUnifyManager.getInstance().startLogin(
                    activity, object : FTLoginResultObserver {
                        override fun loginSuccess() {
                            activity?.let { currentActivity ->
                                if (!currentActivity.isFinishing) {//判断Activity是否关闭
                                    startToFlutter(it)
                                }
                            }
                        }

                        override fun loginCancel() {
                        }
                    })
            } else {
                startToFlutter(it)
            }
        } ?: kotlin.run {
            //数据结构错误、path为空
            callback?.callback(
                handleCallback,
                HBResultEntity.fail("打开flutter路由失败 path为空==$fullLink")

            )
            // Besides the failure callback, the unusable link is also sent to metrics.
            SentryMetrics.catchEvent("FlutterChannel", "queryError",
                "flutterLink解析失败" + ":${fullLink}")
        }

    }

    /**
     * path is known to be non-blank here because startFlutter filters it, and the same
     * fragment-or-activity choice applies with FLUTTER_REQUEST_CODE.
     */
    private fun startToFlutter(flutterQueryData: FlutterLinkQueryData) {
        if (fragment != null) {
            fragment.startActivityForResult(
                FTFlutterUtil.initIntent(
                    activity!!, flutterQueryData.path!!, flutterQueryData.data
                ), FLUTTER_REQUEST_CODE
            )
        } else {
            activity!!.startActivityForResult(
                FTFlutterUtil.initIntent(
                    activity!!, flutterQueryData.path!!, flutterQueryData.data
                ), FLUTTER_REQUEST_CODE
            )
        }
    }

    private fun getUriQuery(uri: Uri): String? {
        val host = uri.host
        val path = uri.path
        val pathSegment = uri.pathSegments
        if (TextUtils.equals(
                host, HOST
            ) && !TextUtils.isEmpty(path) && pathSegment.size > 1 && TextUtils.equals(
                pathSegment[0], FRISTPATH
            )
        ) {
            val queryParam = uri.getQueryParameter(QUERYPARAMETER)
            return queryParam
        }
        return ""
    }

    /**
     * A null uri gives null, and an exception while reading the segment gives "".
     */
    private fun getLastPathSegment(uri: Uri?): String? {
        return try {
            uri?.lastPathSegment
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Handles only the two request codes set above. A cancel answers with code CANCEL and
     * "user_cancel", no extras answers a plain success, and otherwise each non-null extra is
     * copied into the result map. For example, extras {id=5, x=null} become {id=5}.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FLUTTER_REQUEST_CODE || H5_REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback?.callback(
                    handleCallback, HBResultEntity.fail(CANCEL, "user_cancel")
                )
                return
            }
            val bundle = data?.extras
            if (bundle == null) {
                callback?.callback(
                    handleCallback, HBResultEntity.success()
                )
                return
            } else {
                val retunDatas = mutableMapOf<String, Any>()
                bundle.keySet().forEach {
                    bundle.get(it)?.let { value ->
                        retunDatas[it] = value
                    }
                }
                callback?.callback(
                    handleCallback, HBResultEntity.success(retunDatas)
                )
            }
        }
    }

    companion object {
        private const val LINK = "link"
        private const val APP_ID = "appId"
        /**
         * Distinct codes let onActivityResult tell this plugin's launches apart from other
         * results.
         */
        private const val FLUTTER_REQUEST_CODE = 10001
        private const val H5_REQUEST_CODE = 10002

        private const val PARAM_IS_ONLY_GOOGLE_PLAY = "isOnlyGooglePlay"
        private const val PARAM_NEED_RETURN = "needReturnValue"
        /**
         * Compared against the link's last path segment to choose the Flutter or hybrid web
         * target.
         */
        const val FLUTTER = "flutter"
        const val HYBRID_WEB = "hybrid_web"



        /*
       * 调用原生plugin 全量解析ft_link
        * */
        private const val SCHEME = "ft_link"
        /**
         * HOST, FRISTPATH and QUERYPARAMETER define the link shape that getUriQuery accepts.
         */
        private const val HOST = "app"
        private const val FRISTPATH = "skip"
        private const val QUERYPARAMETER = "query"
        /**
         * Result code sent when the launched screen returns RESULT_CANCELED.
         */
        private const val CANCEL = -2
    }

}
