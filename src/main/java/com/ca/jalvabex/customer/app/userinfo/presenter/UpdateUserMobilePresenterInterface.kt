/*
 * Contract the mobile-update view uses to ask its presenter to send a verification code.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.userinfo.view.UpdateUserMobileView

interface UpdateUserMobilePresenterInterface : IPresenter<UpdateUserMobileView> {
    fun requestSendVerifyCode(countryCode: String?, countryName: String?, mobile: String?)
}
