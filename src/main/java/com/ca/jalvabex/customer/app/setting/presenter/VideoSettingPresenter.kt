/*
 * Video settings presenter whose only override passes attachView straight to the base class.
 */
package com.ca.jalvabex.customer.app.setting.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import com.ca.jalvabex.customer.app.setting.view.VideoSettingIView

class VideoSettingPresenter : BasePresenter<VideoSettingIView>(), VideoSettingIPresenter {
    override fun attachView(view: VideoSettingIView) {
        super.attachView(view)
    }
}
