/*
 * Adds a retention-reward request to the close-subscription dialog presenter, using the inherited
 * repository.
 */
package com.ca.jalvabex.android.vip.manager.presenter

import ca.jalvabex.common.ktx.ktxExecute2

import com.ca.jalvabex.android.vip.manager.VipCancelSubscribeContact
import com.ca.jalvabex.domain.vip.VipRetentionRewardUseCase

/**
 * 赏，不赏
 */
class VipRewardDialogPresenter<V : VipCancelSubscribeContact.VipCloseSubscribeBaseIView> : VipCloseSubscribeDialogBasePresenter<V>() {

    private val vipRetentionRewardUseCase by lazy {
        VipRetentionRewardUseCase(getLifecycleOwnerCompat(), repository)
    }

    /**
     * Success, business errors and API errors all call onReceiveAwardSuccess, so the view gets the
     * same callback whatever the result.
     */
    override fun retentionReward() {
        vipRetentionRewardUseCase.ktxExecute2 {
            onSuccess {
                view?.onReceiveAwardSuccess()
            }
            businessError { _, _, _ ->
                view?.onReceiveAwardSuccess()
            }
            apiError { _, _, _ ->
                view?.onReceiveAwardSuccess()
            }
        }
    }
}
