/*
 * Defines the contract for a paged list of users who rewarded a deliverer: pages are loaded by
 * deliverer id, and the view gets rows, failures and a has-more flag.
 */
package com.ca.jalvabex.android.deliverer

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.order.deliverer.RewardedUserInfo

interface DelivererRewardUsersContact {
    interface View : IView {
        fun onLoadRewardUserList(result: List<RewardedUserInfo>?)

        fun onLoadRewardUserListFailed()

        fun onLoadComplete(hasData: Boolean, message: String?)
    }


    interface Presenter : IPresenter<View> {
        fun loadRewardUserList(delivererId: String)
    }
}
