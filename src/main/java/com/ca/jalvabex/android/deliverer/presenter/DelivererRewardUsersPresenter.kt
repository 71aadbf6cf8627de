/*
 * Loads the users who rewarded a deliverer, one page at a time. pageNum starts at 1 and is sent
 * with each request. It grows by one only after a successful response, so a failed page is
 * requested again with the same number.
 */
package com.ca.jalvabex.android.deliverer.presenter

import ca.jalvabex.common.base.presenter.BasePresenter
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.android.deliverer.DelivererRewardUsersContact
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.domain.orders.QueryRewardedUsersCase
import com.ca.jalvabex.domain.orders.QueryRewardedUsesRequest
import com.ca.jalvabex.model.order.deliverer.RewardedUsersData

class DelivererRewardUsersPresenter : BasePresenter<DelivererRewardUsersContact.View>(),
    DelivererRewardUsersContact.Presenter {

    /**
     * 分页的num
     */
    private var pageNum = 1

    private val queryRewardUsersCase: QueryRewardedUsersCase by lazy {
        QueryRewardedUsersCase(lifecycleOwnerCompat, OrderApiRepository())
    }

    override fun loadRewardUserList(delivererId: String) {
        // The loading indicator appears only for the first page; for example, pageNum 2 loads
        // without it.
        queryRewardUsersCase.setShowLoading(pageNum == 1)
        val option = UseCaseExecuteOption<QueryRewardedUsesRequest, RewardedUsersData, ExtraData>().apply {
            request = createQueryRequest(delivererId)
            onSuccess {
                getView()?.onLoadRewardUserList(
                    (it?.data as RewardedUsersData?)?.rows?.filterNotNull()
                )
                getView()?.onLoadComplete(
                    (it?.data as RewardedUsersData?)?.hasNext == true,
                    (it?.data as RewardedUsersData?)?.message
                )
                pageNum += 1
            }
            businessError { bizCode, msg, r ->
                getView()?.onLoadRewardUserListFailed()
            }
            // API and business errors both go to the same failure callback and leave pageNum
            // unchanged.
            apiError { channel, msg, t ->
                getView()?.onLoadRewardUserListFailed()
            }
        }
        queryRewardUsersCase.ktxExecute2Inner(option)
    }

    private fun createQueryRequest(delivererId: String): QueryRewardedUsesRequest {
        return QueryRewardedUsesRequest(delivererId, pageNum)
    }

}
