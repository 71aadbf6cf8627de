/*
 * Defines the provider contract for in-app rating, taking a RouteContext of any type.
 * requestAppEvaluateGetMili reports its result through an isSuccess callback. startAppRateEvaluate
 * runs the rating flow, and its completeBlock defaults to a no-op. showAppEvaluateRateDialog shows
 * a dialog built from an AppRateBean.
 */
package com.ca.jalvabex.domain.providers

import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.model.order.evaluate.AppRateBean
import com.ca.jalvabex.spi.IProvider

interface FeatureAppEvaluateProvider : IProvider {

    /**
     * 调用应用内评价
     */
    fun startAppRateEvaluate(context: RouteContext<*>, scene: String, completeBlock: (() -> Unit) = {})

    /**
     * 判断是否需要应用内评价
     * 操作说明：
     * 1. 调用完接口后关闭action弹窗
     * 2. isSuccess == true，调用startAppRateEvaluate。
     * 3. isSuccess == false，调用原来的评价流程, 但如果原来是action弹窗评价流程，则无法调用。
     */
    fun requestAppEvaluateGetMili(context: RouteContext<*>, scene: String, block: (isSuccess: Boolean) -> Unit)

    /**
     * 展示先应用内评价弹窗
     */
    fun showAppEvaluateRateDialog(context: RouteContext<*>, dataModel: AppRateBean)
}
