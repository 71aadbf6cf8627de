/*
 * Fetches call information for an order, then either dials a number directly or opens the
 * encrypted-call dialog. startCallMobile sends the order number and user type to the server. On
 * success it checks that the activity is still alive, applies the contact check for USER callers
 * and picks the other party's number. With no mobile entity it dials that number; otherwise it
 * fills in the entity and passes it to startEncryptedCall, which shows the dialog. A JSON overload
 * takes the entity and country codes as strings.
 */
package ca.jalvabex.android.im.business.encryptedcall.presenter

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.business.api.InstantMessageApi
import ca.jalvabex.android.im.business.encryptedcall.model.CountryCodeItemModel
import ca.jalvabex.android.im.business.encryptedcall.model.EncryptedMobileDialogEntity
import ca.jalvabex.android.im.business.encryptedcall.model.MutableCallInfoModel
import ca.jalvabex.android.im.business.encryptedcall.view.EncryptedCallDialogFragment
import ca.jalvabex.android.im.business.utils.CallMobileUtils
import ca.jalvabex.android.im.common.net.NetClient
import ca.jalvabex.android.im.common.net.beans.BaseResponse
import ca.jalvabex.android.im.common.net.observer.BaseObserver

import com.google.gson.Gson

import jalvabex.common.android.prompt.toast.FTToast

import java.lang.ref.WeakReference

/**
 * 查询通话信息后直接拨号，或打开加密通话弹窗
 */
internal object EncryptedCallMutableDialog {

    fun startCallMobile(activity: FragmentActivity, orderSn: String?, userType: String, complete: () -> Unit) {
        // The activity is read back through a weak reference before anything is shown.
        val weak = WeakReference<FragmentActivity?>(activity)

        // USER callers reach the deliverer's number and must pass the contact check; any other
        // type reaches the user's number.
        val getUserInfo = isUserType(userType)

        NetClient.getInstance()
            .getService(InstantMessageApi::class.java)
            .queryCallMobileInfo(
                mapOf(
                    "orderSn" to orderSn,
                    "userType" to userType,
                )
            )
            .subscribe(object : BaseObserver<BaseResponse<MutableCallInfoModel>>() {
                override fun onSuccess(result: BaseResponse<MutableCallInfoModel>?) {
                    // complete runs before any result handling, so the caller is notified even
                    // when the activity is gone and nothing else happens.
                    complete()
                    // Stops if the activity has been collected, is finishing or is destroyed, so
                    // no toast or dialog is shown on a dead screen.
                    weak.get()?.takeIf { it.isFinishing == false && it.isDestroyed == false }
                        ?.let {
                            if (result == null) {
                                FTToast.showToast(activity, it.getString(R.string.message_call_error_toast))
                                // Because let is inline, this returns from onSuccess itself.
                                return
                            }

                            if (getUserInfo) {
                                val contactModel = result.data.showDeliveryMobile

                                if (contactModel == null) {
                                    FTToast.showToast(activity, it.getString(R.string.message_call_error_toast))
                                    return
                                }

                                // When contact is not allowed, the server's message is shown
                                // instead, or an empty string if the message is missing.
                                if(!contactModel.judgeShowContact){
                                    FTToast.showToast(activity, contactModel.message.orEmpty())
                                    return
                                }
                            }

                            // Either source may be null, which leaves mobileStr null.
                            val mobileStr = if (getUserInfo) {
                                result.data.delivererImInfo?.getFullMobile()
                            } else {
                                result.data.userInfo?.fullMobile
                            }

                            // Without a mobile entity no encrypted call is offered, so the plain
                            // number is dialed, but only when it is not empty.
                            val canEncryptedCall = result.data.mobileEntity != null
                            if (!canEncryptedCall) {

                                if (!TextUtils.isEmpty(mobileStr)) {
                                    CallMobileUtils.callMobile(
                                        activity,
                                        mobileStr ?: ""
                                    )
                                }

                            } else {
                                // Changes the entity in place, so the object passed to the dialog
                                // carries the order number and the other party's number.
                                result.data.mobileEntity?.apply {
                                    this.orderSn = orderSn
                                    otherMobile = if (userType == "USER") {
                                        result.data?.delivererImInfo?.getFullMobile()
                                    } else {
                                        result.data?.userInfo?.fullMobile
                                    }
                                }

                                // 打開號碼確認界面
                                startEncryptedCall(it, result.data.mobileEntity, result.data.countryCodeList)
                            }
                        }
                }

                override fun onFail(e: Throwable) {
                    complete()
                }

                override fun onComplete() {
                    super.onComplete()
                    complete()
                }
            })
    }

    /**
     * A parse failure in either string becomes null, and a null entity means no dialog is shown.
     */
    fun startEncryptedCall(activity: FragmentActivity, mobileJson: String, countryCodeListJson: String) {
        val mobileEntity = try {
            Gson().fromJson(mobileJson, EncryptedMobileDialogEntity::class.java)
        } catch (e: Exception) {
            null
        }

        val countryCodeList = try {
            Gson().fromJson(
                countryCodeListJson,
                Array<CountryCodeItemModel>::class.java
            ).toList()
        } catch (e: Exception) {
            null
        }

        startEncryptedCall(activity, mobileEntity, countryCodeList)
    }

    /**
     * Shows the dialog through the activity's support fragment manager; a null country code list
     * is passed through unchanged.
     */
    internal fun startEncryptedCall(
        activity: FragmentActivity,
        mobileEntity: EncryptedMobileDialogEntity?,
        countryCodeList: List<CountryCodeItemModel>?
    ) {
        if (mobileEntity == null) return
        val fm: FragmentManager = activity.supportFragmentManager
        // 实例化确定对话框
        EncryptedCallDialogFragment.showEncryptedCallDialog(fm, mobileEntity, countryCodeList)
    }

    /**
     * Exact, case-sensitive match, so null or "user" gives false.
     */
    private fun isUserType(userType: String?): Boolean {
        return userType == "USER"
    }
}
