/*
 * Defines the contract for the server-switching page. The presenter reports the first-query
 * outcome, loop results, countdown text and completion through View. The View starts the loop and
 * button countdowns through Presenter.
 */
package com.ca.jalvabex.customer.alimigrate

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

/**
 * <p>Class:       服务切换中页面的 View 与 Presenter 接口 </p>
 */
interface ServerMigratingContact {

    interface View : IView {
        /**
         * 第一次请求接口之后返回的成功
         */
        fun onFirstQuerySuccess(configModel: ServerMigratingConfigModel)
        /**
         * 首次请求api失败
         */
        fun onFirstQueryFailed()
        /**
         * 轮询请求接口之后的展示
         */
        fun onLoopQuerySuccess(configModel: ServerMigratingConfigModel)
        /**
         * 更新按钮的展示时间
         */
        fun updateRefreshBtnText(time: String)
        /**
         * 支持手动点击刷新按钮
         */
        fun setRefreshBtnEnable()

        fun isZhLanguage(): Boolean

        /**
         * Called once the switch is finished, so the page can leave.
         */
        fun onMigrateComplete()
    }

    interface Presenter : IPresenter<View> {
        /**
         * 开始循环请求API剩余时间
         */
        fun startLoopApiCountDown()

        /**
         * 刷新按钮开始倒计时
         */
        fun startRefreshBtnCountDown(timeStamp: Long)
    }
}
