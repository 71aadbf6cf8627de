/*
 * Contract for the member detail pay dialog: the presenter's requestMemberDetail takes a source
 * and primeType, the view supplies a MemberCreateOrderRequest on demand, and the view receives the
 * loaded MemberDetailEntityV2.
 */
package com.ca.jalvabex.android.vip.detail

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.vip.MemberDetailEntityV2
import com.ca.jalvabex.model.vip.request.MemberCreateOrderRequest

interface MemberDetailPayDialogContact {
    interface View : IView {
        fun getMemberDetailDataSuccess(detailInfo: MemberDetailEntityV2)
        fun getMemberDetailRequest(): MemberCreateOrderRequest
    }
    interface Presenter : IPresenter<View> {
        fun requestMemberDetail(source: String,primeType: String?)
    }
}
