/*
 * Pairs a presenter that loads VIP manager info, queries retention info and unsubscribes a record
 * by id with a view that receives a nullable multi-type item list, the refund result and nullable
 * retention info.
 */
package com.ca.jalvabex.android.vip.manager

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_user.vip.model.VipRefundResultData
import com.ca.jalvabex.model.vip.VipRetentionInfoData
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

interface VipManagerContact {
    interface VipManagerIPresenter : IPresenter<VipManagerIView> {
        fun requestVipManagerInfo()
        fun queryVipRetentionInfo()
        fun doVipUnsubscribe(vipRecordId: String)
    }

    interface VipManagerIView : IView {
        fun updateListData(list: List<MultiTypeItemData<*>>?)
        fun onDoVipRefundSuccess(data: VipRefundResultData)
        fun onVipRetentionInfoSuccess(data: VipRetentionInfoData?)
    }
}
