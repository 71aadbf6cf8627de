/*
 * Declares the view and presenter contract for the member detail screen. The presenter side loads
 * member detail, runs a payment with start, complete and result callbacks, and builds a pay-info
 * request from a builder block. The view side receives the results. Both detail callbacks have
 * empty default bodies, so a view overrides only the ones it needs.
 */
package com.ca.jalvabex.android.vip.detail

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.vip.MemberDetailEntityV2
import com.ca.jalvabex.model.vip.MemberDetailPayInfo
import com.ca.jalvabex.model.vip.MembershipPayInfoBean
import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.VipInfoRequest

interface MemberDetailContact {

    /**
     * Only loadBottomPayViewResult has no default body, so every view must implement it, and it
     * must also handle a null result.
     */
    interface View : IView {
        //获取会员详情成功
        fun getMemberDetailDataSuccess(detailInfo: MemberDetailEntityV2){}
        //获取会员详情失败
        fun getMemberDetailDataFail(msg: String? = null){}
        /**
         * 加载下方view的支付方式
         */
        fun loadBottomPayViewResult(result: MembershipPayInfoBean?)

    }

    /**
     * getMemberDetail and doPay default their optional arguments to null or to no-op lambdas, so
     * callers pass only what their case needs.
     */
    interface Presenter : IPresenter<View> {

        /**
         * 获取会员详情
         * @param source 会员详情页面来源
         * @param primeType prime类型,比如活动商品升级会员,通用会员活动等的入口类型数据
         * @param cardId 支付成功之后获取最新信息
         * @param cardType 支付成功之后获取最新信息
         * @param couponId 激活的时候选中优惠券
         */
        fun getMemberDetail(
            context: Context,
            source: String,
            primeType: String? = null,
            couponId: String? = null,
            cardId: String? = null,
            cardType: String? = null
        )

        /**
         *  pay
         *@param source pay from where
         */
        fun doPay(context: Context,source: String,memberDetailPayInfo: MemberDetailPayInfo,
                  payMethod: PayMethodData?, onStart:()->Unit ={}, onComplete:()->Unit ={},
                  success: (msg: Boolean) -> Unit)

        /**
         * The block runs with VipInfoRequest.CreateOrderBuilder as its receiver, so callers set
         * order fields inside it instead of passing a finished request.
         */
        fun singleLoadVipPayInfo(block: (VipInfoRequest.CreateOrderBuilder.() -> Unit))
    }

}
