package com.ca.jalvabex.customer.app.setting.view

import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.UserInfoVoBean

//订单提醒v2
interface OrderStatusPromptView : IView {

    //更新用户信息成功回调
    fun updateUserInfoSuccess(userInfo: UserInfoVoBean?)
}
