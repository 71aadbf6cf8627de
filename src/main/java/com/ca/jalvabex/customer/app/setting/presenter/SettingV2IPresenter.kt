/*
 * Declares the settings presenter contract for logout and for measuring and clearing the video and
 * message caches.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.customer.app.setting.view.SettingV2View

interface SettingV2IPresenter : IPresenter<SettingV2View> {
    fun requestLogout()

    fun queryVideoCacheSize()

    fun clearVideoCache()

    fun clearMessageCache()

}
