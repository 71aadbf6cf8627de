/*
 * Loads the member restaurant filter options for a given tag id through a lazily created use case
 * backed by VipApiRepository and hands the result to the view.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.domain.vip.MemberRestaurantListFilterRequest
import com.ca.jalvabex.domain.vip.MemberRestaurantListFilterUseCase

class MemberRestaurantListPresenter : BasePresenter<MemberRestaurantListContact.View>(), MemberRestaurantListContact.Presenter {
    private val memberRestaurantFilterUseCase: MemberRestaurantListFilterUseCase by lazy {
        MemberRestaurantListFilterUseCase(
            lifecycleOwnerCompat,
            VipApiRepository()
        )
    }
    /**
     * A null filterTagId is still sent; the data, which may be null, goes straight to
     * initFilterView, and no error callbacks are registered.
     */
    override fun requestFilter(filterTagId: String?) {
        memberRestaurantFilterUseCase.ktxExecute2 {
            request = MemberRestaurantListFilterRequest(filterTagId)
            onSuccess {
                view?.initFilterView(it?.data)
            }
        }
    }
}
