/*
 * View/presenter contract for the encrypted-call dialog: the presenter looks up a mobile number
 * from order and contact details and answers through the view's success or failure callback, and
 * startCallMobile calls a given number with a Context.
 */
package ca.jalvabex.android.im.business.encryptedcall

import android.content.Context

import ca.jalvabex.android.im.business.encryptedcall.presenter.IPresenter
import ca.jalvabex.android.im.business.encryptedcall.presenter.IView

interface EncryptedCallMobileDialogContact {
    interface View : IView {
        fun onQueryEncryptedCallMobileFailure(msg: String?)

        fun onQueryEncryptedCallMobileSuccess(mobile: String)
    }

    interface Presenter : IPresenter<View> {
        fun queryEncryptedCallMobile(
            orderSn: String?,
            mobile: String?,
            userType: String?,
            mobileCountryCode: String?,
            hasChanged: Boolean,
            entranceType: String?
        )

        fun startCallMobile(context: Context, mobile: String)
    }
}
