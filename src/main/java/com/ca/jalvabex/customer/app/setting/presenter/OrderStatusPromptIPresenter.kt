/*
 * Declares the presenter contract for sending a user info update built by the caller.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.android.login.request.UpdateUserInfoRequest
import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.setting.view.OrderStatusPromptView

interface OrderStatusPromptIPresenter : IPresenter<OrderStatusPromptView> {

      fun updateUserInfo(request: UpdateUserInfoRequest)

}
