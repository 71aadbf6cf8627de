/*
 * Declares the presenter contract for the privacy screen. PrivacyManagerIView is its view type,
 * and its three calls query, close or open the recommendation-preference switch.
 */
package com.ca.jalvabex.customer.app.setting.privacy.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.setting.privacy.view.PrivacyManagerIView

interface PrivacyManagerIPresenter : IPresenter<PrivacyManagerIView> {

    /**
     * 1.请求API，查询推荐偏好开关状态
     */
    fun queryRecommendSwitch()

    /**
     * 1.请求API，关闭推荐偏好开关
     */
    fun closeRecommendSwitch()

    /**
     * 1.请求API，打开推荐偏好开关
     */
    fun openRecommendSwitch()
}
