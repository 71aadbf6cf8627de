/*
 * Presenter for the member-detail pay dialog, bound to its view through BasePresenter. It keeps a
 * member-detail use case that is built on first access from the presenter's lifecycleOwnerCompat
 * and a new VipApiRepository.
 */
package com.ca.jalvabex.android.vip.detail.presenter

import ca.jalvabex.common.base.presenter.BasePresenter

import com.ca.jalvabex.android.vip.detail.MemberDetailPayDialogContact
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.vip.GetMemberDetailUseCase

class MemberDetailPayDialogPresenter : BasePresenter<MemberDetailPayDialogContact.View>(),
    MemberDetailPayDialogContact.Presenter {

    private val memberDetailUseCase: GetMemberDetailUseCase by lazy {
        GetMemberDetailUseCase(lifecycleOwnerCompat, VipApiRepository())
    }

    override fun requestMemberDetail(source: String, primeType: String?) {
    }
}
