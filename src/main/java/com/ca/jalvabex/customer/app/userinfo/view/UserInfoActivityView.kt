/*
 * View callbacks for saving user info, where the failure callback does nothing by default.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import ca.jalvabex.common.base.iml.IView

/**
 * 用户基本资料设置视图
 */
interface UserInfoActivityView : IView {
    fun onUpdateUserInfoSuccess()

    fun onUpdateUserInfoFailed(){}

    fun showPageLoading()
}
