/*
 * Queries the encrypted number for an order, reports the result to the attached view, and opens
 * the phone dialer. queryEncryptedCallMobile sends all its arguments to the server as one map. Its
 * observer then gives the view either the number or a failure message. Every callback goes through
 * the nullable view, so it is dropped when no view is attached.
 */
package ca.jalvabex.android.im.business.encryptedcall.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.im.business.api.InstantMessageApi
import ca.jalvabex.android.im.business.encryptedcall.EncryptedCallMobileDialogContact
import ca.jalvabex.android.im.business.encryptedcall.model.EncryptedMobileBean
import ca.jalvabex.android.im.common.net.NetClient
import ca.jalvabex.android.im.common.net.beans.BaseResponse
import ca.jalvabex.android.im.common.net.handler.ResponseThrowable
import ca.jalvabex.android.im.common.net.observer.BaseObserver

/**
 * 弹窗 - 查询号码，拨打电话
 */
open class OrderEncryptedCallMobilePresenter : BasePresenter<EncryptedCallMobileDialogContact.View>(),
    EncryptedCallMobileDialogContact.Presenter {

    /**
     * Created on first use, then shared by every request from this presenter.
     */
    protected val httpApi by lazy {
        NetClient.getInstance()
            .getService(InstantMessageApi::class.java)
    }

    override fun queryEncryptedCallMobile(
        orderSn: String?,
        mobile: String?,
        userType: String?,
        mobileCountryCode: String?,
        hasChanged: Boolean,
        entranceType: String?,
    ) {
        httpApi.queryEncryptedMobile(
            mapOf(
                "orderSn" to orderSn,
                "mobile" to mobile,
                "userType" to userType,
                "mobileCountryCode" to mobileCountryCode,
                "hasChanged" to hasChanged,
                "entranceType" to entranceType
            )
        ).subscribe(object : BaseObserver<BaseResponse<EncryptedMobileBean>>() {
            override fun onSuccess(t: BaseResponse<EncryptedMobileBean>?) {
                // A response counts as success only when it carries a non-blank number; otherwise
                // its message, which may be null, goes to the view.
                if (t?.data?.mobile?.takeIf { it.isNotNullOrEmptyOrBlank() } != null) {
                    view?.onQueryEncryptedCallMobileSuccess(t.data.mobile!!)
                } else {
                    view?.onQueryEncryptedCallMobileFailure(t?.message)
                }
            }

            override fun onFail(e: Throwable) {
                // Only ResponseThrowable messages are passed on; any other error reports null.
                if (e is ResponseThrowable) {
                    view?.onQueryEncryptedCallMobileFailure(e.message)
                } else {
                    view?.onQueryEncryptedCallMobileFailure(null)
                }
            }
        })
    }

    override fun startCallMobile(context: Context, mobile: String) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call. Any
        // exception, such as no app being able to handle the intent, is swallowed.
        runCatching {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:${mobile}")
            )
            context.startActivity(intent)
        }
    }
}
