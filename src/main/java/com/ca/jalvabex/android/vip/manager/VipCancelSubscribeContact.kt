/*
 * Pairs a presenter that closes a VIP subscription, continues it from a given source, or claims a
 * retention reward with a view told of success by message text or string resource; both reward
 * methods default to doing nothing.
 */
package com.ca.jalvabex.android.vip.manager

import androidx.annotation.StringRes

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.domain.vip.VipCloseVipSubscribeRequest

interface VipCancelSubscribeContact {
    interface Presenter<V : VipCloseSubscribeBaseIView> : IPresenter<V> {
        fun closeSubscribeVip(closeVipSubscribeRequest: VipCloseVipSubscribeRequest)

        fun continueToUseVip(source: String)

        fun retentionReward() {}
    }

    interface VipCloseSubscribeBaseIView : IView {

        fun onCloseVipSubscribeSuccess(msg: String? = null)

        fun onCloseVipSubscribeSuccess(@StringRes msgResId: Int)

        fun onReceiveAwardSuccess() {}
    }
}
