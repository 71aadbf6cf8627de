/*
 * Defines the order module's in-app rating contract with the same three signatures as
 * FeatureAppEvaluateProvider. These are a rating check that reports isSuccess through a callback,
 * a rating flow whose completeBlock defaults to a no-op, and a dialog built from an AppRateBean.
 */
package com.ca.jalvabex.domain.providers

import com.ca.jalvabex.domain.logic.route.context.RouteContext
import com.ca.jalvabex.model.order.evaluate.AppRateBean
import com.ca.jalvabex.spi.IProvider

interface FeatureOrderProvider : IProvider {

    /**
     * App内置评价流程
     * @param context RouteContext<BaseActivity>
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
