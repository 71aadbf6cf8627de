package com.ca.jalvabex.customer.app.setting.view

import ca.jalvabex.common.base.iml.IView

import java.util.Locale

/**
 * @Description: 语言设置页面接口
 */
interface ChangeLanguageV2IView : IView {
    /**
     * 更改app语言成功
     */
    fun changeAppLanguageSuccess(locale: Locale?)
}
