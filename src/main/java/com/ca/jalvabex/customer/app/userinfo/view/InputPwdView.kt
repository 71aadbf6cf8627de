/*
 * Callbacks the password presenter uses to report the update result.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import ca.jalvabex.common.base.iml.IView

interface InputPwdView : IView {

    fun onUpdatePasswordSuccess()

    fun onUpdatePasswordFailed()
}
