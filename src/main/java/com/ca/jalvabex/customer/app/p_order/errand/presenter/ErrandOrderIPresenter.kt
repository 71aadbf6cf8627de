package com.ca.jalvabex.customer.app.p_order.errand.presenter

import android.view.View

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequestDsl
import com.ca.jalvabex.customer.app.p_order.errand.view.activity.ErrandOrderIView
import com.ca.jalvabex.customer.databinding.ErrandOrderActivityLayoutBinding

/**
 * 跑腿下单页面
 */
interface ErrandOrderIPresenter : IPresenter<ErrandOrderIView> {


    /**
     * 初始化预下单数据
     * @param requestDsl (ErrandCreateOrderRequestDsl) -> Unit DSL回调
     */
    fun requestErrandPreOrder(requestDsl: (ErrandCreateOrderRequestDsl.() -> Unit)?)

    /**
     * 请求跑腿创建订单
     * @param requestDsl (ErrandCreateOrderRequestDsl) -> Unit
     */
    fun requestErrandCreateOrder(requestDsl: (ErrandCreateOrderRequestDsl.() -> Unit)?)

    /**
     * @param complete 所有提交参数必填校验通过
     * @param interceptor (View) -> Unit 检验拦截失败回调
     */
    fun checkSubmitErrandOrderParams(
        viewBinding: ErrandOrderActivityLayoutBinding,
        complete: () -> Unit,
        interceptor: (View?) -> Unit
    )

}
