/*
 * Declares the presenter contract for loading contact ways for a wechat id.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.setting.view.ContactWatV2IView

interface ContactWayV2IPresenter :IPresenter<ContactWatV2IView> {

    fun requestContactWays(wechatId:Int?)

}
