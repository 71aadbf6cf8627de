package com.ca.jalvabex.customer.app.setting.view

import ca.jalvabex.common.base.iml.IView

/**
 * @Description IView継承定義
 */
interface VideoSettingIView : IView {
}
