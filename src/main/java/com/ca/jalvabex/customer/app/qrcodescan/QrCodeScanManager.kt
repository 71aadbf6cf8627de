/*
 * Singleton that sends a scanned URL to the server through QrCodeResultUseCase and acts on the
 * reply. On success, the reply's result string is parsed as JSON into a QrCodeScanBean, and any
 * fChannel in it is cached. If the reply type is "scanQrCode", the bean leads to link navigation
 * or a coupons popup; other replies are reported to SentryMetrics. Business error 1001 logs out a
 * logged-in user and offers a login dialog, and a successful login repeats the request. Error 102
 * shows the server message in a single-button dialog. Every dialog is built on the top activity
 * that is not a BaseLoginActivity, and it is skipped when there is none.
 */
package com.ca.jalvabex.customer.app.qrcodescan

import android.app.Activity
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.login.BaseLoginActivity
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.metrics.SentryMetrics
import ca.jalvabex.common.ktx.toJson
import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.common.utils.FChannelHelper
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.mainv2.utils.LinkSkipHelper
import com.ca.jalvabex.customer.app.mainv2.utils.parseFTLinkToLatLng
import com.ca.jalvabex.customer.app.qrcodescan.dialog.QrCodeScanCouponsDialog
import com.ca.jalvabex.customer.app.qrcodescan.model.QrCodeResultBean
import com.ca.jalvabex.customer.app.qrcodescan.model.QrCodeScanBean
import com.ca.jalvabex.customer.app.qrcodescan.usecase.QrCodeResultUseCase
import com.ca.jalvabex.model.common.AppLinkEntity
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog

class QrCodeScanManager {

    companion object {
        /**
         * Business error code handled by logging out and offering login instead of the common
         * toast.
         */
        const val NEED_LOGIN_CODE = 1001
        /**
         * Business error code whose errMsg is shown in a dialog instead of the common toast.
         */
        const val ALERT_DIALOG = 102
        const val QR_CODE_SCAN_MODULE = "QR_CODE_SCAN_MODULE"

        const val TYPE_LINK = "link"
        const val TYPE_POPUP = "popup"
        /**
         * Reply type that must match before the parsed bean is acted on.
         */
        const val RESULT_TYPE = "scanQrCode"

        /**
         * scanType is only used in the Sentry failure map here; the retry after login always
         * passes SCAN_TYPE_APP.
         */
        const val SCAN_TYPE_APP = 1  //App 扫一扫
        const val SCAN_TYPE_EXTERNAL = 2  //外部扫一扫


        /**
         * Created once, under a lock, on first access. The class holds no fields, so calls share
         * no state.
         */
        val instance: QrCodeScanManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            QrCodeScanManager()
        }
    }

    fun requestQrCodeScan(url:String,scanType: Int) {
        val body = QrCodeResultUseCase.QrCodeResultRequestBody(url)
        QrCodeResultUseCase(null).execute(body, object :
            BizResultObserver<QrCodeResultBean, ExtraData>() {
            override fun success(result: BaseResponse2<QrCodeResultBean, ExtraData>) {
                // When the reply has null data, nothing happens and no metric is sent.
                val qrCodeScanResultBean = result.data
                qrCodeScanResultBean?.let {
                    // The result field is itself a JSON string. If it does not parse, fromJson is
                    // null and the reply falls to the error report below.
                    val fromJson = JsonParseUtils.parseObjectJson(it.result,QrCodeScanBean::class.java)
                    // The channel is cached before the type check, so a reply that is later
                    // reported as an error still updates the cache.
                    if(fromJson?.fChannel.isNotNullOrEmptyOrBlank()){
                        FChannelHelper.setFChannelCache(fromJson?.fChannel!!)
                    }
                    // For example, a reply of type "scanQrCode" whose result parses leads to the
                    // dialog. Any other type, or an unparsable result, sends url, scanType, type
                    // and result, with nulls replaced by empty strings.
                    if(qrCodeScanResultBean.type == RESULT_TYPE && fromJson != null){
                        showQrCodeScanResultDialog(fromJson,url)
                    } else{
                        val map = hashMapOf<String, Any>()
                        map["url"] = url
                        map["scanType"] = scanType
                        map["type"] = it.type ?: ""
                        map["result"] = it.result ?: ""
                        SentryMetrics.catchEvent(QR_CODE_SCAN_MODULE,"scan_result_error","扫描失败",map)
                    }
                }
            }

            override fun onApiError(code: Int, errMsg: String?, throwable: Throwable?) {
            }

            override fun onBusinessError(
                code: Int,
                errMsg: String?,
                result: BaseResponse2<QrCodeResultBean, ExtraData>?
            ) {
                when(code){
                    NEED_LOGIN_CODE ->{
                        // Logs out only when the user is logged in, so the stale session is
                        // cleared before the login prompt.
                        if(UserInfoHolder.getmInstance().isLogin()){
                            LoginSubscription.getInstance().loginOut();
                        }
                        showLoginDialog(url)
                    }
                    ALERT_DIALOG -> {
                        // A null errMsg shows no dialog.
                        errMsg?.run { showNormalDialog(errMsg) }
                    }

                }
            }
            override fun isBizCommonToast(code: Int): Boolean {
                // Returns false for the two codes handled in onBusinessError and true for all
                // others.
                return !(code == NEED_LOGIN_CODE || code == ALERT_DIALOG)
            }
        })
    }

    private fun getTopActivity(): Activity? {
        // Skips BaseLoginActivity, so dialogs are not attached to a login screen left on the
        // stack.
        return ActivityStackManager.getInstance().getStackTopActivityExceptAssignActivity(BaseLoginActivity::class.java)
    }

    //处理扫描结果
    private fun showQrCodeScanResultDialog(scanBean: QrCodeScanBean,url: String) {
        val activity = getTopActivity()
        // With no suitable top activity, the result is dropped without a metric.
        activity?.let {
            when (scanBean.type) {
                TYPE_LINK -> {
                    val fcLink = scanBean.link
                    // skipLink returns early for a null or blank link.
                    skipLink(fcLink)
                }
                TYPE_POPUP -> {
                    // A bean with no popup shows nothing and sends no metric.
                    scanBean.popup?.run {
                        showCouponsDialog(activity, scanBean)
                    }
                }
                else -> {
                    // An unknown bean type is reported together with the bean's JSON and the
                    // scanned URL.
                    val map = hashMapOf<String, Any>()
                    map["json"] = scanBean.toJson() ?: ""
                    map["url"] = url
                    SentryMetrics.catchEvent(QR_CODE_SCAN_MODULE,"unrecognition_type_error","不识别的type",map)
                }
            }
        }
    }

    private fun skipLink(link: String?) {
        if(link.isNullOrEmptyOrBlank()){
            return
        }
        // Tags the navigation with the source "inAppScanQrcode" and passes the latitude and
        // longitude that parseFTLinkToLatLng extracts from the link.
        val appLinkEntity = AppLinkEntity("inAppScanQrcode",link,parseFTLinkToLatLng(link))
        LinkSkipHelper.getInstants().skipFromLink(appLinkEntity)
    }

    private fun showLoginDialog(url: String) {
        val activity = getTopActivity() ?: return
        // The cancel button only dismisses the popup. The login button starts login first, then
        // dismisses.
        val promptDialog = PromptDialog.Builder()
            .hiddenTitle()
            .setContent(activity.resources.getString(R.string.code_scan_login))
            .setLeftButton(activity.resources.getString(R.string.dialogBtn_cancel)) { _, popupView ->
                popupView.dismiss()
            }
            .setRightButton(activity.resources.getString(R.string.dialogBtn_gotoLogin)) { _, popupView ->
                showLoginActivity(url)
                popupView.dismiss()
            }.build(activity)
        promptDialog.showDialog()
    }

    private fun showLoginActivity(url: String) {
        val activity = getTopActivity()?: return
        // After a successful login, the same URL is requested again. Cancelling does nothing.
        FTLoginUnifyManager.getInstance().startLogin(
            activity,
            object : FTLoginResultObserver {
                override fun loginSuccess() {
                    requestQrCodeScan(url,SCAN_TYPE_APP)
                }

                override fun loginCancel() {

                }
            },
        )
    }

    private fun showCouponsDialog(activity: Activity, qrCodeScanBean: QrCodeScanBean) {
        // Shown on the activity already checked by showQrCodeScanResultDialog, not on a newly
        // fetched top activity.
        QrCodeScanCouponsDialog(activity, qrCodeScanBean).showDialog()
    }

    private fun showNormalDialog(content:String) {
        val activity = getTopActivity() ?: return
        // Has one acknowledge button, which only dismisses the popup.
        val promptDialog = PromptDialog.Builder()
            .hiddenTitle()
            .setContent(content)
            .setRightButton(activity.resources.getString(R.string.dialogBtn_iGotIt)) { _, popupView ->
                popupView.dismiss()
            }.build(activity)
        promptDialog.showDialog()
    }
}
