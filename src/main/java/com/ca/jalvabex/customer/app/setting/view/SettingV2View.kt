package com.ca.jalvabex.customer.app.setting.view

import ca.jalvabex.common.base.iml.IView

//设置v2
interface SettingV2View : IView {

    //登出成功后回调
    fun logoutSuccess()

    //显示视频缓存数
    fun showVideoCacheSize(size: Long)

    //清除文章缓存成功
    fun clearVideoCacheSuccessed()
}
