/*
 * Presenter contract for the password input page: submit a password with an optional verification
 * code.
 */
package com.ca.jalvabex.customer.app.userinfo.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.userinfo.view.InputPwdView

interface InputPwdPresenterInterface : IPresenter<InputPwdView> {

    fun updateUserPasswordInfo(verifyCode: String?, password: String)
}
