/*
 * Links the opinion-feedback screen and its presenter. The presenter loads the feedback options,
 * then submits the user's chosen rating request.
 */
package com.ca.jalvabex.android.evaluate.presenter

import ca.jalvabex.common.base.iml.IPresenter
import com.ca.jalvabex.android.evaluate.view.AppOpinionFeedbackIView
import com.ca.jalvabex.model.order.evaluate.SaveAppRateRequest

interface AppOpinionFeedbackIPresenter : IPresenter<AppOpinionFeedbackIView> {

    /**
     * 数据拉取
     */
    fun queryOpinionList()

    /**
     * 提交问题
     */
    fun saveAppRate(request: SaveAppRateRequest)

}
